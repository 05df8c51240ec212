package sqlite

/** The name under which a transaction block gets its open database (AndroidX's SupportSQLiteDatabase). */
typealias DbConnection = androidx.sqlite.db.SupportSQLiteDatabase
