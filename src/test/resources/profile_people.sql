-- Profile views of project 1 (Pier Works); project 2 (Empty Lot) has no rows. Dates are noon UTC.
INSERT INTO connectionstate VALUES (99, 'C1', 'CUST', 0, '#1F4E79', '#D6E4F0');
INSERT INTO customer_details VALUES (1, 'Site', 'Sites', 'Jobs');
INSERT INTO projects (_id, name, reference, active) VALUES (1, 'Pier Works', 'PW-1', 1), (2, 'Empty Lot', 'EL-2', 1);
INSERT INTO usergroups VALUES (1, 'Manager', 0), (2, 'Crew', 1);
INSERT INTO permissions (usergroup, code, level) VALUES (1, 'EP', 1), (1, 'SI', 2), (1, 'IR', 2);
INSERT INTO employee (_id, firstname, surname, jobtitle, companyid, projectid, status, usergroup) VALUES
 (1, 'Alice', 'Hughes', 'Site Manager', 'HFS', 1, 1, 1), (2, 'Ben', 'Carter', 'Rigger', 'HFS', 1, 1, 2),
 (3, 'Cara', 'Dunn', 'Welder', 'HFS', 1, 0, 2), (4, 'Dev', 'Shah', 'Surveyor', 'HFS', 3, 1, 2);
INSERT INTO subemployees (_id, firstname, surname, status) VALUES (1, 'Sam', 'Reed', 1);
INSERT INTO projectpermissions (employeeid, projectid) VALUES (4, 1), (1, 1), (2, 1), (3, 3);
INSERT INTO project_supers VALUES (1, 1, 1, 2, 'Night Shift'), (2, 1, 0, 1, 'Retired'), (3, 1, 1, 99, 'Day Shift'), (4, 3, 1, 1, 'Other');
INSERT INTO trainingmodules VALUES (1, 'First Aid'), (2, 'Forklift');
INSERT INTO employeetrainingrecord VALUES (1, 2, 2, 'https://certs.example.com/7', 1700049600, 0),
 (2, 1, 1, 'FA-1', 1700049600, 1749556800), (3, 2, 1, 'FA-2', 0, 0), (4, 4, 1, 'FA-X', 0, 0), (5, 1, 9, 'Z-9', 0, 0);
INSERT INTO ia_types VALUES (1, 'Fire Safety'), (2, 'Housekeeping');
INSERT INTO ia_audit VALUES (1, 1, 1, 1, 1, 1700049600, 80), (2, 1, 2, 2, 2, 1709640000, 61), (3, 1, 1, 2, 1, 1749556800, 60), (4, 1, 0, 1, 1, 1700049600, 99), (5, 3, 1, 1, 1, 1700049600, 99);
INSERT INTO wi_types VALUES (1, 'Scaffold');
INSERT INTO wi_inspection VALUES (1, 1, 1, 1, 2, 1700049600, 80), (2, 1, 1, 1, 1, 1709640000, 79), (3, 1, 1, 1, 2, 1749556800, 60), (4, 1, 0, 1, 1, 1700049600, 99);
INSERT INTO incidentsummary VALUES (1, 1, 'Near Miss', 'E-2', 'Dropped bolt', 1700049600, 0), (2, 1, 'Injury', 'S-1', '', 1709640000, 3),
 (3, 1, 'Spill', 'X7', 'Oil', 1749556800, 2), (4, 3, 'Fall', 'E-1', 'Other site', 1700049600, 1);
