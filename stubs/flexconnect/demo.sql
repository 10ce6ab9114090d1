-- Stands in for the data FlexConnect (com.tormevel.flexconnector) has synced for one customer:
-- Harbourside Facilities, a small facilities company. Dates are Unix seconds; sync.next is ms.
-- Logins: alice / demo (manager, every project), ben / demo (site user, Northgate and Eastport),
-- sam / demo (subcontractor employee).

INSERT INTO connectionstate (_id, connectioncode, customerid, personaldevice, colour_dark, colour_light) VALUES (99, 'HFS-4821', 'HFS', 0, '#1F4E79', '#D6E4F0');

INSERT INTO customer_details (_id, project_label, projects_label, wo_label) VALUES (1, 'Facility', 'Facilities', 'Work Orders');

INSERT INTO flexoptions (_id, name, value) VALUES (1, 'pp_sublocation_label', 'Areas');

INSERT INTO project_category (_id, name, background, font) VALUES (1, 'Offices', '#1F4E79', '#FFFFFF');
INSERT INTO project_category (_id, name, background, font) VALUES (2, 'Warehouses', '#8C5A1E', '#FFFFFF');

INSERT INTO projects (_id, name, reference, region, country, catid, logo, active, telephone, email, emergencycontact, website, coordinates) VALUES (1, 'Northgate Office', 'NG-01', 'North West', 'United Kingdom', 1, '', 1, '0161 496 0100', 'northgate@harbourside.example.com', '0161 496 0199', 'http://www.harbourside.example.com/northgate', '53.4808,-2.2426');
INSERT INTO projects (_id, name, reference, region, country, catid, logo, active, telephone, email, emergencycontact, website, coordinates) VALUES (2, 'Riverside Office', 'RS-02', 'London', 'United Kingdom', 1, '', 1, '020 7946 0200', 'riverside@harbourside.example.com', '020 7946 0299', 'http://www.harbourside.example.com/riverside', '51.5072,-0.1276');
INSERT INTO projects (_id, name, reference, region, country, catid, logo, active, telephone, email, emergencycontact, website, coordinates) VALUES (3, 'Eastport Warehouse', 'EP-03', 'Yorkshire', 'United Kingdom', 2, '', 1, '0113 496 0300', 'eastport@harbourside.example.com', '0113 496 0399', 'http://www.harbourside.example.com/eastport', '53.8008,-1.5491');
INSERT INTO projects (_id, name, reference, region, country, catid, logo, active, telephone, email, emergencycontact, website, coordinates) VALUES (4, 'Old Mill Depot', 'OM-04', 'Yorkshire', 'United Kingdom', 2, '', 0, '0113 496 0400', 'oldmill@harbourside.example.com', '', '', '53.7950,-1.7594');

INSERT INTO projectlocation_category (_id, name, background, font) VALUES (1, 'Floor', '#1F4E79', '#FFFFFF');
INSERT INTO projectlocation_category (_id, name, background, font) VALUES (2, 'Room', '#3A7D44', '#FFFFFF');
INSERT INTO projectlocation_category (_id, name, background, font) VALUES (3, 'Plant', '#B03A2E', '#FFFFFF');

INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (1, 1, 0, 'Ground Floor', 1, 1);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (2, 1, 0, 'First Floor', 1, 1);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (3, 1, 1, 'Reception', 2, 1);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (4, 1, 1, 'Boiler Room', 3, 1);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (5, 1, 2, 'Meeting Room 1', 2, 1);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (6, 1, 2, 'Old Archive', 2, 0);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (7, 3, 0, 'Loading Bay', 3, 1);
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (8, 3, 7, 'Dock Door 2', 2, 1);

INSERT INTO usergroups (_id, name, selectprojects) VALUES (1, 'Manager', 0);
INSERT INTO usergroups (_id, name, selectprojects) VALUES (2, 'Site User', 1);
INSERT INTO usergroups (_id, name, selectprojects) VALUES (3, 'Subcontractor', 1);

INSERT INTO permissions (_id, usergroup, code, level) VALUES (1, 1, 'PP', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (2, 1, 'EP', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (3, 1, 'SI', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (4, 1, 'IR', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (5, 1, 'WO', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (6, 1, 'EQ', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (7, 1, 'SUB', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (8, 2, 'PP', 1);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (9, 2, 'EP', 1);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (10, 2, 'WO', 2);
INSERT INTO permissions (_id, usergroup, code, level) VALUES (11, 3, 'PP', 1);

INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup, profilepicture, username, password, user_active, userid) VALUES (1, 'Alice', 'Hughes', 'Facilities Manager', 'HFS', 1, 1, 1, '', 'alice', 'demo', 1, 101);
INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup, profilepicture, username, password, user_active, userid) VALUES (2, 'Ben', 'Carter', 'Site Supervisor', 'HFS', 1, 1, 2, '', 'ben', 'demo', 1, 102);
INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup, profilepicture, username, password, user_active, userid) VALUES (3, 'Chloe', 'Patel', 'Maintenance Technician', 'HFS', 1, 1, 2, '', 'chloe', 'demo', 1, 103);
INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup, profilepicture, username, password, user_active, userid) VALUES (4, 'Daniel', 'Okafor', 'Warehouse Supervisor', 'HFS', 3, 1, 2, '', 'daniel', 'demo', 1, 104);
INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup, profilepicture, username, password, user_active, userid) VALUES (5, 'Emma', 'Walsh', 'Cleaning Lead', 'HFS', 2, 1, 2, '', 'emma', 'demo', 1, 105);
INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup, profilepicture, username, password, user_active, userid) VALUES (6, 'Frank', 'Doyle', 'Electrician', 'HFS', 3, 0, 2, '', 'frank', 'demo', 0, 106);

INSERT INTO projectpermissions (_id, employeeid, projectid, catid) VALUES (1, 2, 1, 0);
INSERT INTO projectpermissions (_id, employeeid, projectid, catid) VALUES (2, 2, 3, 0);
INSERT INTO projectpermissions (_id, employeeid, projectid, catid) VALUES (3, 3, 1, 0);
INSERT INTO projectpermissions (_id, employeeid, projectid, catid) VALUES (4, 4, 3, 0);
INSERT INTO projectpermissions (_id, employeeid, projectid, catid) VALUES (5, 5, 2, 0);

INSERT INTO project_supers (_id, projectid, active, employeeid, name) VALUES (1, 1, 1, 2, 'Site Supervisor');
INSERT INTO project_supers (_id, projectid, active, employeeid, name) VALUES (2, 1, 1, 1, 'Facilities Manager');
INSERT INTO project_supers (_id, projectid, active, employeeid, name) VALUES (3, 3, 1, 4, 'Warehouse Supervisor');
INSERT INTO project_supers (_id, projectid, active, employeeid, name) VALUES (4, 3, 0, 6, 'Deputy Supervisor');

INSERT INTO suppliertypes (_id, name) VALUES (1, 'Electrical');
INSERT INTO suppliertypes (_id, name) VALUES (2, 'Cleaning');

INSERT INTO subcontractors (_id, name, region, country, type, status, logo, active) VALUES (1, 'Brightspark Electrical Ltd', 'North West', 'United Kingdom', 1, 2, '', 1);
INSERT INTO subcontractors (_id, name, region, country, type, status, logo, active) VALUES (2, 'Sparkle Cleaning Co', 'London', 'United Kingdom', 2, 1, '', 1);

INSERT INTO subprojects (_id, subid, projectid) VALUES (1, 1, 1);
INSERT INTO subprojects (_id, subid, projectid) VALUES (2, 1, 3);
INSERT INTO subprojects (_id, subid, projectid) VALUES (3, 2, 2);

INSERT INTO subemployees (_id, firstname, surname, jobtitle, subid, profilepic, username, password, usergroup, status) VALUES (1, 'Sam', 'Reid', 'Electrician', 1, '', 'sam', 'demo', 3, 1);

INSERT INTO subprojectpermissions (_id, subemployeeid, projectid) VALUES (1, 1, 1);
INSERT INTO subprojectpermissions (_id, subemployeeid, projectid) VALUES (2, 1, 3);

INSERT INTO workorder_category (_id, name, background, font) VALUES (1, 'Electrical', '#F4D03F', '#000000');
INSERT INTO workorder_category (_id, name, background, font) VALUES (2, 'Plumbing', '#2E86C1', '#FFFFFF');
INSERT INTO workorder_category (_id, name, background, font) VALUES (3, 'Cleaning', '', '');

INSERT INTO workorders (_id, projectid, status, confidential, startdate, duedate, completedate, category, priority, name, number) VALUES (1, 1, 1, 0, 1796115600, 1800003600, 0, 1, 3, 'Replace emergency lighting, first floor', 'WO-1001');
INSERT INTO workorders (_id, projectid, status, confidential, startdate, duedate, completedate, category, priority, name, number) VALUES (2, 1, 1, 0, 1796634000, 1797238800, 0, 2, 2, 'Leaking tap in kitchen', 'WO-1002');
INSERT INTO workorders (_id, projectid, status, confidential, startdate, duedate, completedate, category, priority, name, number) VALUES (3, 1, 2, 0, 1791190800, 1793610000, 1793610000, 2, 1, 'Service boiler', 'WO-0987');
INSERT INTO workorders (_id, projectid, status, confidential, startdate, duedate, completedate, category, priority, name, number) VALUES (4, 1, 2, 1, 1791190800, 1793610000, 1793000000, 1, 3, 'Investigate fault report', 'WO-0990');
INSERT INTO workorders (_id, projectid, status, confidential, startdate, duedate, completedate, category, priority, name, number) VALUES (5, 3, 2, 0, 1795165200, 1796115600, 1796000000, 3, 1, 'Deep clean loading bay', 'WO-0995');
INSERT INTO workorders (_id, projectid, status, confidential, startdate, duedate, completedate, category, priority, name, number) VALUES (6, 3, 1, 0, 1796893200, 1806483600, 0, 1, 2, 'Repair dock door sensor', 'WO-1003');

INSERT INTO equipmentcategory (_id, name) VALUES (1, 'Access Equipment');
INSERT INTO equipmentcategory (_id, name) VALUES (2, 'Power Tools');

INSERT INTO equipmentlist (_id, projectid, active, category, serialno, assetno, name, model, owner, picture) VALUES (1, 1, 1, 1, 'SN-44120', 'A-0001', 'Step Ladder 3m', 'Youngman 3', 102, '');
INSERT INTO equipmentlist (_id, projectid, active, category, serialno, assetno, name, model, owner, picture) VALUES (2, 1, 2, 2, 'SN-77801', 'A-0002', 'Cordless Drill', 'DeWalt DCD796', 103, '');
INSERT INTO equipmentlist (_id, projectid, active, category, serialno, assetno, name, model, owner, picture) VALUES (3, 1, 10, 2, 'SN-12000', 'A-0003', 'Angle Grinder', 'Makita GA4530', 103, '');
INSERT INTO equipmentlist (_id, projectid, active, category, serialno, assetno, name, model, owner, picture) VALUES (4, 3, 1, 1, 'SN-90210', 'A-0004', 'Scissor Lift', 'Genie GS-1930', 104, '');

INSERT INTO ia_types (_id, name) VALUES (1, 'Fire Safety Audit');
INSERT INTO ia_types (_id, name) VALUES (2, 'Housekeeping Audit');

INSERT INTO ia_audit (_id, projectid, status, typeid, auditor, completedate, score) VALUES (1, 1, 1, 1, 1, 1795165200, 86);
INSERT INTO ia_audit (_id, projectid, status, typeid, auditor, completedate, score) VALUES (2, 1, 1, 2, 2, 1796115600, 72);
INSERT INTO ia_audit (_id, projectid, status, typeid, auditor, completedate, score) VALUES (3, 3, 1, 1, 4, 1796634000, 55);
INSERT INTO ia_audit (_id, projectid, status, typeid, auditor, completedate, score) VALUES (4, 1, 0, 1, 1, 0, 0);

INSERT INTO wi_types (_id, name) VALUES (1, 'Workstation Check');
INSERT INTO wi_types (_id, name) VALUES (2, 'Warehouse Walkround');

INSERT INTO wi_inspection (_id, projectid, status, typeid, inspector, completedate, score) VALUES (1, 1, 1, 1, 2, 1796115600, 91);
INSERT INTO wi_inspection (_id, projectid, status, typeid, inspector, completedate, score) VALUES (2, 3, 1, 2, 4, 1796893200, 68);

INSERT INTO monthlyinspections (_id, projectid, status, inspector, date, score, pdf) VALUES (1, 1, 2, 1, 1793610000, 88, 'http://docs.harbourside.example.com/inspections/ng-2026-11.pdf');
INSERT INTO monthlyinspections (_id, projectid, status, inspector, date, score, pdf) VALUES (2, 1, 2, 2, 1796115600, 64, 'http://docs.harbourside.example.com/inspections/ng-2026-12.pdf');
INSERT INTO monthlyinspections (_id, projectid, status, inspector, date, score, pdf) VALUES (3, 3, 1, 4, 1796893200, 0, '');

INSERT INTO weeklyinspections (_id, projectid, dateofinspection) VALUES (1, 1, 1796115600);
INSERT INTO weeklyinspections (_id, projectid, dateofinspection) VALUES (2, 1, 1796634000);
INSERT INTO weeklyinspections (_id, projectid, dateofinspection) VALUES (3, 1, 1797238800);
INSERT INTO weeklyinspections (_id, projectid, dateofinspection) VALUES (4, 3, 1796634000);

INSERT INTO incidentsummary (_id, projectid, type, employeeid, description, date, status) VALUES (1, 1, 'Slip', 'E-3', 'Slipped on wet floor in reception; no injury.', 1795165200, 0);
INSERT INTO incidentsummary (_id, projectid, type, employeeid, description, date, status) VALUES (2, 1, 'Near Miss', 'S-1', 'Cable left across walkway on first floor.', 1796634000, 1);
INSERT INTO incidentsummary (_id, projectid, type, employeeid, description, date, status) VALUES (3, 3, 'Injury', 'E-4', 'Hand caught in dock door; first aid given.', 1796893200, 3);

INSERT INTO trainingmodules (_id, name) VALUES (1, 'Fire Warden');
INSERT INTO trainingmodules (_id, name) VALUES (2, 'First Aid at Work');
INSERT INTO trainingmodules (_id, name) VALUES (3, 'Working at Height');

INSERT INTO employeetrainingrecord (_id, employeeid, moduleid, certno, datecompleted, dateexpiry) VALUES (1, 1, 1, 'http://docs.harbourside.example.com/certs/fw-1.pdf', 1768467600, 1832922000);
INSERT INTO employeetrainingrecord (_id, employeeid, moduleid, certno, datecompleted, dateexpiry) VALUES (2, 1, 2, 'FA-20931', 1759222800, 1814346000);
INSERT INTO employeetrainingrecord (_id, employeeid, moduleid, certno, datecompleted, dateexpiry) VALUES (3, 2, 1, 'FW-11873', 1780304400, 1832922000);
INSERT INTO employeetrainingrecord (_id, employeeid, moduleid, certno, datecompleted, dateexpiry) VALUES (4, 3, 3, 'WH-55012', 1759222800, 1768467600);
INSERT INTO employeetrainingrecord (_id, employeeid, moduleid, certno, datecompleted, dateexpiry) VALUES (5, 4, 3, 'WH-55040', 1780304400, 0);

INSERT INTO manditory_training (_id, projectid, description, modules) VALUES (1, 1, 'Fire Safety', '["1"]');
INSERT INTO manditory_training (_id, projectid, description, modules) VALUES (2, 3, 'Working at Height', '["3"]');

INSERT INTO projectdocuments (_id, projectid, parent, filename, directory) VALUES (1, 1, 0, 'Health and Safety', '');
INSERT INTO projectdocuments (_id, projectid, parent, filename, directory) VALUES (2, 1, 1, 'Fire Risk Assessment.pdf', 'http://docs.harbourside.example.com/ng/fire-risk-assessment.pdf');
INSERT INTO projectdocuments (_id, projectid, parent, filename, directory) VALUES (3, 1, 1, 'Evacuation Plan.pdf', 'http://docs.harbourside.example.com/ng/evacuation-plan.pdf');
INSERT INTO projectdocuments (_id, projectid, parent, filename, directory) VALUES (4, 1, 0, 'Site Induction.pdf', 'http://docs.harbourside.example.com/ng/site-induction.pdf');

INSERT INTO sync (_id, tablename, status, next) VALUES (1, 'projects', 0, 1797238800000);
INSERT INTO sync (_id, tablename, status, next) VALUES (2, 'permissions', 0, 1797238800000);
INSERT INTO sync (_id, tablename, status, next) VALUES (3, 'customer_details', 0, 1797238800000);
INSERT INTO sync (_id, tablename, status, next) VALUES (4, 'employee', 0, 1797238800000);
INSERT INTO sync (_id, tablename, status, next) VALUES (5, 'workorders', 0, 1797238800000);
