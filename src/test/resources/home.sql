-- Start, login and home tests: group 1 may view sites (PP 2), group 2 may not (PP 0).
INSERT INTO connectionstate VALUES (99, 'HOME-1', 'C1', 0, '#000000', '#FFFFFF');
INSERT INTO customer_details VALUES (1, 'Site', 'Sites', '');
INSERT INTO permissions (usergroup, code, level) VALUES (1, 'PP', 2), (2, 'PP', 0);
INSERT INTO employee (_id, username, password, usergroup, status, user_active) VALUES
 (1, 'ann', 'pw', 1, 1, 1), (2, 'bob', 'pw', 2, 1, 1), (3, 'cy', 'pw', 1, 1, 0), (4, 'Support', 'pw', 1, 0, 0);
INSERT INTO subemployees (_id, username, password, subid, usergroup, status) VALUES
 (5, 'sam', 'sp', 7, 2, 1), (6, 'sid', 'sp', 7, 1, 0);
INSERT INTO sync (tablename, status, next) VALUES ('projects', 0, 0);
