-- Project list and profile data: groups 1 all projects (every permission), 2 own project
-- permissions (PP only), 3 category permission; employee 7 may see projects 1 and 3 and category 2,
-- subcontractor employee 9 project 2. Category 3 has only the inactive project.
INSERT INTO connectionstate (_id, customerid, personaldevice) VALUES (99, 'CUST', 0);
INSERT INTO customer_details (project_label, projects_label, wo_label) VALUES ('Site', 'Sites', 'Jobs');
INSERT INTO usergroups (_id, name, selectprojects) VALUES (1, 'All', 0), (2, 'Own', 1), (3, 'Cat', 2);
INSERT INTO permissions (usergroup, code, level) VALUES (1, 'PP', 1), (1, 'EP', 1), (1, 'SI', 2), (1, 'IR', 2), (1, 'WO', 2), (1, 'EQ', 2), (1, 'SUB', 2), (2, 'PP', 1), (2, 'SI', 1);
INSERT INTO project_category (_id, name, background, font) VALUES (1, 'Offices', '#112233', '#FFFFFF'), (2, 'Depots', 'bad', '#000000'), (3, 'Unused', NULL, NULL);
INSERT INTO projects (_id, name, reference, region, country, catid, logo, active, telephone, email, emergencycontact, website, coordinates) VALUES
 (1, 'Zeta Tower', 'ZT', 'North', 'France', 1, '', 1, '0123456', 'zeta@site.example', '999', 'www.zeta.example', '48.85,2.35'),
 (2, 'Alpha Depot', 'AD', 'South', 'Spain', 2, '', 1, '+3456', 'alpha@site.example', '+112', 'https://alpha.example', '40.4,-3.7'),
 (3, 'St Mary''s Office', 'SM', 'East', 'Italy', 1, '', 1, '', '', '', '', ''),
 (4, 'Closed Yard', 'CY', 'North', 'France', 3, '', 0, '', '', '', '', ''),
 (5, 'Beta Depot', 'BD', 'West', 'Norway', 2, '', 1, '', '', '', '', '');
INSERT INTO projectpermissions (employeeid, projectid, catid) VALUES (7, 1, 0), (7, 3, 0), (7, 0, 2);
INSERT INTO subprojectpermissions (subemployeeid, projectid) VALUES (9, 2);
INSERT INTO sync (tablename, status, next) VALUES ('projects', 0, 0), ('workorders', 0, 123);
