-- Profile views of Northgate Office (1); Eastport Depot (2) has none of these records.
INSERT INTO connectionstate VALUES (99, 'C1', 'HFS', 0, '#1F4E79', '#D6E4F0');
INSERT INTO flexoptions (name, value) VALUES ('pp_sublocation_label', 'Areas');
INSERT INTO usergroups VALUES (1, 'Manager', 0);
INSERT INTO permissions (usergroup, code, level) VALUES (1, 'EP', 2), (1, 'SI', 2), (1, 'WO', 2), (1, 'EQ', 2), (1, 'SUB', 2), (1, 'IR', 2);
INSERT INTO projects (_id, name, reference, active) VALUES (1, 'Northgate Office', 'NG', 1), (2, 'Eastport Depot', 'ED', 1);
INSERT INTO employee (_id, firstname, surname, projectid, status) VALUES (1, 'Alice', 'Hughes', 1, 1), (2, 'Ben', 'Carter', 1, 1), (3, 'Chloe', 'Patel', 1, 1), (4, 'Dan', 'Okafor', 1, 0);
-- 15 open (1-15) and 15 closed (16-30) work orders, and a confidential open one.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 30)
INSERT INTO workorders (_id, projectid, status, confidential, duedate, completedate, category, priority, name, number) SELECT i, 1, 1 + (i > 15), 0, 0, 0, 0, 1, 'WO ' || i, 'N' || i FROM n;
INSERT INTO workorders (_id, projectid, status, confidential, name) VALUES (31, 1, 1, 1, 'Secret');
INSERT INTO equipmentlist (_id, projectid, active, name, model, assetno) VALUES (1, 1, 1, 'Forklift', 'F2', 'A1'), (2, 1, 3, 'Scissor Lift', 'S9', 'A2'), (3, 1, 10, 'Old Crane', 'C', 'A3'), (4, 1, 0, 'Drill', 'D', 'A4');
INSERT INTO subcontractors (_id, name, region, status, active) VALUES (1, 'Acme Electrical', 'North', 2, 1), (2, 'Beta Plumbing', 'North', 2, 0), (3, 'Gamma Roofing', 'East', 2, 1);
INSERT INTO subprojects (subid, projectid) VALUES (1, 1), (2, 1);
INSERT INTO manditory_training (projectid, description, modules) VALUES (1, 'Site Induction', '["1","2"]'), (1, 'No Courses', '[]'), (1, 'Basics', '["1"]');
-- Alice and Chloe hold both modules (Alice's second until 2100), Ben's module 2 expired, Dan is inactive.
INSERT INTO employeetrainingrecord (employeeid, moduleid, datecompleted, dateexpiry) VALUES (1, 1, 1, 0), (1, 2, 1, 4102444800), (2, 1, 1, 0), (2, 2, 1, 1000), (3, 1, 1, 0), (3, 2, 1, 0), (4, 1, 1, 0), (4, 2, 1, 0);
INSERT INTO projectlocation_category VALUES (1, 'Floor', '#1F4E79', '#FFFFFF'), (3, 'Plant', '#B03A2E', '#FFFFFF');
INSERT INTO projectlocations VALUES (1, 1, 0, 'Ground Floor', 1, 1), (2, 1, 0, 'Basement', 1, 1), (3, 1, 0, 'Roof Plant', 3, 1), (4, 1, 1, 'Reception', 0, 1);
INSERT INTO projectdocuments VALUES (1, 1, 0, 'Manuals', ''), (2, 1, 0, 'Fire Plan.pdf', 'http://docs.example.com/fire.pdf'), (3, 1, 1, 'Boiler Manual.pdf', '');
INSERT INTO monthlyinspections (projectid, status, inspector, date, score, pdf) VALUES (1, 2, 1, 1709640000, 85, ''), (1, 1, 1, 1709640000, 10, ''), (1, 3, 2, 1709640000, 70, '');
-- Tuesday 12 and Thursday 14 March 2024 (week 11), Wednesday 20 March (week 12), at noon UTC.
INSERT INTO weeklyinspections (projectid, dateofinspection) VALUES (1, 1710244800), (1, 1710936000), (1, 1710417600);
