/*
 * Keeps one shared, lazily built project list. Construction reads the stored session, opens a
 * content provider client for the project URI, queries the rows the session may see and wraps them
 * in a ProjectSummaryAdapter. The session's visibility restriction is kept in controlQuery and
 * appended to later filter and refresh queries, so they stay inside the same scope. Callers pick a
 * mode through filter, filterCategory or filterCompany, which set the static mode read by the
 * adapter's FilterQueryProvider. Categories found in the first result are cached as id-to-name
 * pairs, and finish tears the instance down.
 */
package com.tormevel.flexproject.searchlist.cursormanager;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.widget.FilterQueryProvider;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectCategory;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectPermissions;
import com.tormevel.flexlibrary.content.helper.data.Helper_SubProjectPermissions;
import com.tormevel.flexlibrary.content.helper.data.Helper_Usergroups;
import com.tormevel.flexlibrary.content.model.data.ProjectCategory;
import com.tormevel.flexlibrary.content.model.data.ProjectPermissions;
import com.tormevel.flexlibrary.content.model.data.Usergroup;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.provider.data.Provider_Project;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.searchlist.listadapters.ProjectSummaryAdapter;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class ProjectCursorManager{

    /**
     * The first query's cursor; finish checks isClosed because the adapter's changeCursor may
     * already have closed it.
     */
    private Cursor mCursor = null;

    /**
     * Either empty or " AND " plus the session's id or category restriction; appended after each
     * filter and refresh selection.
     */
    String controlQuery = "";

    ////filter defs
    private enum filter { FILTER_STANDARD, FILTER_CATEGORY, FILTER_COMPANY, FILTER_PROJECT}

    /**
     * Maps the current mode to 1 to 4 in declaration order, e.g. FILTER_CATEGORY gives 2.
     */
    public int getFilterType(){

        int res = 0;
        switch (mFilter){
            case FILTER_STANDARD:
                res = 1;
                break;
            case FILTER_CATEGORY:
                res = 2;
                break;
            case FILTER_COMPANY:
                res = 3;
                break;
            case FILTER_PROJECT:
                res = 4;
        }
        return res;
    }
    /**
     * Static, so a rebuilt instance inherits the last mode; runQuery reads it on the filter's
     * worker thread.
     */
    private static filter mFilter = filter.FILTER_STANDARD;

    private static ProjectCursorManager ref;

    /**
     * The last non-null text passed to runQuery in any mode; null before any filter has run.
     */
    public String getCriteria() {
        return mCriteria;
    }

    private String mCriteria;

    private Session sess;

    /**
     * The session must be read before initDetails, which builds the visibility restriction from
     * it.
     */
    private ProjectCursorManager(Context context) {
        super();
        sess = util_Persist.retrieveSession(context);
        initDetails(context);
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls ignore their context
     * and return the existing instance.
     */
    public static synchronized ProjectCursorManager getProjectSummaryCursorManager(Context context){
        if (ref == null){
            ref = new ProjectCursorManager(context);
        }

        return ref;
    }

    /**
     * Refused so the single instance cannot be duplicated.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Column names matched by position with the view ids of getToDetails; both arrays must keep
     * the same length and order.
     */
    private String[] getFromDetails() {

                return new String[] {
                        "name",
                        "region",
                        "country",
                        "catid"
                };
    }

    private int[] getToDetails() {

            return new int[] {
                    R.id.project_listview_element_table_projectname,
                    R.id.project_listview_element_table_region,
                    R.id.project_listview_element_table_country,
                    R.id.project_listview_element_table_category
            };
    }

    private Uri getContentURI() {
            return Provider_Project.CONTENT_URI;
    }

    /**
     * Collects every row's catid, looks those ids up and keeps each category with a non-empty name
     * whose id occurs in the cursor. For example, rows with catids 3, 3, 5 send [3, 3, 5] to the
     * lookup, and the map ends with one entry each for 3 and 5. The cursor is left after its last
     * row.
     */
    private void extractAllUniqueCategories(Context context, Cursor c) {

        mSetCategory = new LinkedHashMap<>();

        ArrayList<String> categoryIds = new ArrayList<>();

        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop does not run.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            categoryIds.add(c.getString(c.getColumnIndex("catid")));
            c.moveToNext();
        }

        ProjectCategory[] categories = Helper_ProjectCategory.getAll_IDS(context, categoryIds.toArray(new String[categoryIds.size()]));

        if (categories.length!= 0){
            for (ProjectCategory category : categories) {
                // Ids are compared as decimal text against the catid strings read from the cursor.
                if (!category.getName().equalsIgnoreCase("") && categoryIds.indexOf(category.getProjectcategoryId() + "") > -1) {
                    mSetCategory.put(category.getProjectcategoryId() + "", category.getName());
                    L.i("PP", "put "+category.getProjectcategoryId() + category.getName());
                }
            }
        }
    }

    ////////cpc
    private ContentProviderClient mCpc;
    private Uri mContentUri;

    private final static boolean DEBUG = false;
    /**
     * The single entry returned when no company ids are known.
     */
    private final static String NO_ELEMENTS = "...";

    private void initDetails(Context context) {

        mContentUri = getContentURI();
        // Returns null when no provider matches the URI; then nothing is built and
        // getAdapterDetails returns null.
        mCpc = context.getContentResolver().acquireContentProviderClient(mContentUri);

        if (mCpc != null) {

                try {

                    // When a branch below applies, the first query uses only that branch's
                    // condition, while filters and refreshes add the active check to it.
                    String query = "active >'0'";

                    // A company session is limited to the project ids with sub-project permissions
                    // for its employee id, joined with ", ", e.g. ids 4 and 9 give "_id in (4,
                    // 9)".
                    if (sess.getCompany()  > 0) {
                        String ids[] = Helper_SubProjectPermissions.getEmployee(context, sess.getSession_eid());
                        query = "_id in "+ "(" + util_String.implode(", ", ids) +")";
                        controlQuery = " AND "+ query;
                    } else {

                        // Otherwise the group's selectprojects picks the scope: 1 means explicitly
                        // permitted ids, and 2 means the category of the user's category
                        // permission. Any other value, a missing group or a missing permission
                        // keeps all active rows.
                        Usergroup ugroup = Helper_Usergroups.getGroupForId(context, sess.getSession_usergroup());

                        if (ugroup != null) {
                            if (ugroup.getSelectprojects() == 1) {
                                String ids[] = Helper_ProjectPermissions.getEmployee(context, sess.getSession_eid());
                                query = "_id in " + "(" + util_String.implode(", ", ids) + ")";
                                controlQuery = " AND " + query;
                            } else if (ugroup.getSelectprojects() == 2) {

                                ProjectPermissions pp = Helper_ProjectPermissions.getUserCategoryPermission(context, sess.getSession_eid());

                                if (pp != null) {
                                    query = "catid='" + pp.getCatid() +"' ";
                                    controlQuery = " AND " + query;
                                }

                            }
                        }

                    }

                    L.i("PP", query);

                    // The category map is built from this first result only, so later filters do
                    // not change it.
                    mCursor = mCpc.query(mContentUri, null, query, null, Helper_Project.getProjectOrder(context));

                    extractAllUniqueCategories(context, mCursor);

                    // Flags 0 means no content observer is registered; the list changes only
                    // through filtering or notifyDataSetChanged.
                    mAdapterDetails = new ProjectSummaryAdapter(
                            context,
                            R.layout.project_listview_element_table,
                            mCursor,
                            getFromDetails(),
                            getToDetails(), 0
                    );


                    ////filter management

                    mAdapterDetails
                            .setFilterQueryProvider(new FilterQueryProvider() {

                                // A null prefix, or a mode with no case below such as company,
                                // returns null.
                                public Cursor runQuery(CharSequence prefix) {

                                    Cursor c = null;

                                    if (prefix != null) {

                                        mCriteria = prefix.toString();

                                        // single quotes doubled so the text stays inside the SQL literal
                                        String term = prefix.toString().replace("'", "''");

                                        switch (mFilter) {
                                            case FILTER_STANDARD:

                                                // The OR group is parenthesised so the appended
                                                // restriction and active check apply to every
                                                // alternative; e.g. "ber" matches a region
                                                // containing "Oberland".
                                                String selection = "(name LIKE '%" + term + "%' OR region LIKE '%" + term + "%' OR country LIKE '%" + term + "%' ) " + controlQuery;
                                                selection = selection + " AND active >'0'";

                                                try {
                                                    c = mCpc.query(getContentURI(), null,
                                                            selection, null, Helper_Project.getProjectOrder(context));
                                                    c.moveToFirst();
                                                } catch (RemoteException e) {
                                                    // A RemoteException is only printed and leaves c
                                                    // null.
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case FILTER_CATEGORY:
                                                // Compares catid with the whole term, so
                                                // filterCategory expects a category id, such as a
                                                // key of getArrayListCategory, not a name.
                                                selection = "catid='" + term + "'" + controlQuery;
                                                selection = selection + " AND active >'0'";
                                                try {

                                                    c = mCpc.query(getContentURI(), null,
                                                            selection, null, Helper_Project.getProjectOrder(context));
                                                    c.moveToFirst();
                                                } catch (RemoteException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                        }
                                    }
                                    return c;
                                }
                            });

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
        }
    }

    //////adapter details
    public ProjectSummaryAdapter getAdapterDetails() {
        return mAdapterDetails;
    }

    /**
     * Null when the client could not be acquired or the first query threw.
     */
    private ProjectSummaryAdapter mAdapterDetails;

    public LinkedHashMap<String, String> getArrayListCategory() {
        return mSetCategory;
    }

    /**
     * Null until the first query succeeds; keys are category ids as text, values their names.
     */
    private LinkedHashMap<String, String> mSetCategory;

    /**
     * Sorts as strings, so "10" comes before "9"; a null or empty set yields the single "..."
     * entry.
     */
    public ArrayList<String> getArrayListCompanyId() {

        ArrayList<String> companyIds = new ArrayList<>();

        if (mSetCompanys != null && !mSetCompanys.isEmpty()) {

            Iterator<String> iterator = mSetCompanys.iterator();
            while (iterator.hasNext()) {
                companyIds.add( iterator.next());
            }

            Collections.sort(companyIds);


        } else {
            companyIds.add(NO_ELEMENTS);
        }

        return companyIds;

    }
    private Set<String> mSetCompanys;

    /**
     * Does nothing when the adapter was never built or the text is null; the mode must be set
     * before filtering starts because runQuery reads it later.
     */
    public void filter(String csqText) {
        if (mAdapterDetails != null && csqText != null) {
            mFilter = filter.FILTER_STANDARD;
            mAdapterDetails.getFilter().filter(csqText);
        }

    }

    public void filterCategory(String csqText) {
        if (mAdapterDetails != null && csqText != null) {
            mFilter = filter.FILTER_CATEGORY;
            mAdapterDetails.getFilter().filter(csqText);
        }

    }

    public void filterCompany(String csqText) {
        if (mAdapterDetails != null && csqText != null) {
            mFilter = filter.FILTER_COMPANY;
            mAdapterDetails.getFilter().filter(csqText);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.finish();
    }

    /**
     * Closes the cursor, releases the client and clears ref, when ref is this instance, so the next
     * get builds a fresh instance. Release errors are ignored, and mFilter is not reset.
     */
    public void finish() {


        if (mCursor != null) {

            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        }
        if (mCpc != null)

            try {
                mCpc.release();
            } catch (Exception e) {
            }

        // Keeps a finishing older instance from clearing a newer one stored in ref.
        if (ref == this) {
            ref = null;
        }
    }

    public void notifyDataSetChanged() {
        try {
            String query = "active >'0'" + controlQuery;
            // This requeries the active rows the session may see, with the provider's default
            // order and without the current filter. changeCursor closes the previous cursor.
            mAdapterDetails.changeCursor(mCpc.query(mContentUri, null, query, null, null));
        } catch (RemoteException re) {
            // On failure the adapter keeps its previous cursor.
            re.printStackTrace();
        }
    }


}
