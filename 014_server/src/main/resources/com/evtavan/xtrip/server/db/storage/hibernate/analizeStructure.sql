-- The columns of the tables of the public schema, one row each: table, column, type (arrays as
-- "<element>[]"), default, length, precision, scale, nullable (YES/NO).
SELECT c.table_name, c.column_name,
       CASE WHEN c.data_type = 'ARRAY' THEN substr(c.udt_name, 2) || '[]' ELSE c.data_type END,
       c.column_default, c.character_maximum_length,
       CASE WHEN c.data_type IN ('numeric', 'decimal') THEN c.numeric_precision END,
       CASE WHEN c.data_type IN ('numeric', 'decimal') THEN c.numeric_scale END,
       c.is_nullable
FROM information_schema.columns AS c
INNER JOIN information_schema.tables AS t ON t.table_schema = c.table_schema AND t.table_name = c.table_name
WHERE c.table_schema = 'public' AND t.table_type = 'BASE TABLE'
ORDER BY c.table_name, c.ordinal_position
