-- 401003: target object types; 401004: target object action types
INSERT INTO characteristic_spec_value (spec_value_id, characteristic_spec_id, code, display_value) VALUES
(1, 401003, 'CUSTOMER', 'Customer'),
(2, 401003, 'ACCOUNT', 'Account'),
(3, 401003, 'ORDER', 'Order'),
(4, 401004, 'ADD', 'Add'),
(5, 401004, 'MODIFY', 'Modify'),
(6, 401004, 'DELETE', 'Delete');
