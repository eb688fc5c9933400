-- Results database: the rows the scenarios write (BaseDefins)
CREATE TABLE IF NOT EXISTS bancs_policy_numbers (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	application_name TEXT,
	policy_number TEXT NOT NULL,
	created_at TEXT NOT NULL
);
CREATE TABLE IF NOT EXISTS policy_numbers (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	application_name TEXT,
	policy_number TEXT NOT NULL,
	created_at TEXT NOT NULL
);
CREATE TABLE IF NOT EXISTS bancs_ckyc (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	name TEXT,
	date TEXT,
	document_type TEXT,
	document_number TEXT,
	status TEXT,
	created_at TEXT NOT NULL
);
