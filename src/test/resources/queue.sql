-- A customer with its own labels, one sub-location and a queue of three attendance rows.
INSERT INTO customer_details (_id, project_label, projects_label, wo_label) VALUES (1, 'Site', 'Estate', 'Jobs');
INSERT INTO projectlocations (_id, projectid, parent, name, category, active) VALUES (12, 7, 0, 'Plant Room', 1, 1);
INSERT INTO push_ttx_attendance (_id, courseid, lcid, company, employeeid, signature, submitted, nfc) VALUES (1, 40, 0, 3, 21, 'sigA', 0, 0);
INSERT INTO push_ttx_attendance (_id, courseid, lcid, company, employeeid, signature, submitted, nfc) VALUES (2, 40, 0, 3, 22, 'sigB', 0, 1);
INSERT INTO push_ttx_attendance (_id, courseid, lcid, company, employeeid, signature, submitted, nfc) VALUES (3, 0, 9, 3, 21, 'sigC', 1, 0);
