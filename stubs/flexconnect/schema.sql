-- Stands in for the database of the host app FlexConnect (com.tormevel.flexconnector): the synced
-- tables and columns this app's helpers and adapters read or write. Served by FlexConnectProvider.

-- LIB-A: tables read or written by the flexlibrary top-level helpers and the first commit's adapters.
CREATE TABLE employee (_id INTEGER PRIMARY KEY AUTOINCREMENT, firstname TEXT, surname TEXT, jobtitle TEXT, companyid TEXT, projectid INTEGER, status INTEGER, usergroup INTEGER, profilepicture TEXT, username TEXT, password TEXT, user_active INTEGER, userid INTEGER);
CREATE TABLE usergroups (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, selectprojects INTEGER);
CREATE TABLE permissions (_id INTEGER PRIMARY KEY AUTOINCREMENT, usergroup INTEGER, code TEXT, level INTEGER);
CREATE TABLE customer_details (_id INTEGER PRIMARY KEY AUTOINCREMENT, project_label TEXT, projects_label TEXT, wo_label TEXT);
CREATE TABLE flexoptions (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value TEXT);
CREATE TABLE connectionstate (_id INTEGER PRIMARY KEY AUTOINCREMENT, connectioncode TEXT, customerid TEXT, personaldevice INTEGER, colour_dark TEXT, colour_light TEXT);
CREATE TABLE sync (_id INTEGER PRIMARY KEY AUTOINCREMENT, tablename TEXT, status INTEGER, next INTEGER);
CREATE TABLE helpoverlay (_id INTEGER PRIMARY KEY AUTOINCREMENT, screen TEXT, company INTEGER, employeeid INTEGER, date INTEGER);
CREATE TABLE projects (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, reference TEXT, region TEXT, country TEXT, catid INTEGER, logo TEXT, active INTEGER, telephone TEXT, email TEXT, emergencycontact TEXT, website TEXT, coordinates TEXT);
CREATE TABLE project_category (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, background TEXT, font TEXT);
CREATE TABLE projectpermissions (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid INTEGER, projectid INTEGER, catid INTEGER);
CREATE TABLE subprojectpermissions (_id INTEGER PRIMARY KEY AUTOINCREMENT, subemployeeid INTEGER, projectid INTEGER);
CREATE TABLE project_supers (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, active INTEGER, employeeid INTEGER, name TEXT);
CREATE TABLE projectlocations (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, parent INTEGER, name TEXT, category INTEGER, active INTEGER);
CREATE TABLE projectlocation_category (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, background TEXT, font TEXT);
CREATE TABLE projectdocuments (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, parent INTEGER, filename TEXT, directory TEXT);
CREATE TABLE workorders (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, status INTEGER, confidential INTEGER, startdate INTEGER, duedate INTEGER, completedate INTEGER, category INTEGER, priority INTEGER, name TEXT, number TEXT);
CREATE TABLE workorder_category (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, background TEXT, font TEXT);

-- LIB-B: tables read or written by the flexlibrary subpackage helpers and the first commit's adapters over them.
CREATE TABLE ia_audit (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, status INTEGER, typeid INTEGER, auditor INTEGER, completedate INTEGER, score INTEGER);
CREATE TABLE ia_types (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE wi_inspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, status INTEGER, typeid INTEGER, inspector INTEGER, completedate INTEGER, score INTEGER);
CREATE TABLE wi_types (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE equipmentlist (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, active INTEGER, category INTEGER, serialno TEXT, assetno TEXT, name TEXT, model TEXT, owner INTEGER, picture TEXT NOT NULL DEFAULT '');
CREATE TABLE equipmentcategory (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE incidentsummary (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, type TEXT, employeeid TEXT, description TEXT, date INTEGER, status INTEGER);
CREATE TABLE monthlyinspections (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, status INTEGER, inspector INTEGER, date INTEGER, score INTEGER, pdf TEXT);
CREATE TABLE weeklyinspections (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, dateofinspection INTEGER);
CREATE TABLE subcontractors (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, region TEXT, country TEXT, type INTEGER, status INTEGER, logo TEXT, active INTEGER);
CREATE TABLE suppliertypes (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE subprojects (_id INTEGER PRIMARY KEY AUTOINCREMENT, subid INTEGER, projectid INTEGER);
CREATE TABLE subemployees (_id INTEGER PRIMARY KEY AUTOINCREMENT, firstname TEXT, surname TEXT, jobtitle TEXT, subid INTEGER, profilepic TEXT, username TEXT, password TEXT, usergroup INTEGER, status INTEGER);
CREATE TABLE trainingmodules (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE employeetrainingrecord (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid INTEGER, moduleid INTEGER, certno TEXT, datecompleted INTEGER, dateexpiry INTEGER);
CREATE TABLE manditory_training (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid INTEGER, description TEXT NOT NULL DEFAULT '', modules TEXT NOT NULL DEFAULT '[]');
CREATE TABLE push_ttx_attendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid INTEGER, lcid INTEGER, company INTEGER, employeeid INTEGER, signature TEXT, submitted INTEGER, nfc INTEGER);
