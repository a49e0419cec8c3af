/*
 * Content provider that answers every query with a one-row, one-column cursor named "response".
 * The row's value depends on whether a particular System row exists in the game database. Insert,
 * update and delete change nothing and return 0 or null.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class UpdateProvider extends ContentProvider {

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The uri, projection, selection and sort order are ignored. The cursor shape is always
		// one "response" column.
		String[] result_columns = new String[] { "response"};
		MatrixCursor matrixCursor = new MatrixCursor(result_columns, 1);
		
		boolean updateFull = false;
		
		DatabaseHelper dbHelper = new DatabaseHelper(getContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db != null) {
			// Looks for a System row whose key is "shutdownstate" and whose value is '1'
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT Value FROM System WHERE ");
			sql.append("key");
			sql.append("=");
			sql.append("'");
			sql.append("sh");
			sql.append("ut");
			sql.append("d");
			sql.append("ow");
			sql.append("ns");
			sql.append("ta");
			sql.append("te");
			sql.append("'");
			sql.append(" AND Value=");
			sql.append("'");
			sql.append("1");
			sql.append("'");
			
			// The SQL column name Value matches the System table's value column because SQLite
			// column names are case-insensitive.
			Cursor c = db.rawQuery(sql.toString(), null);
			// Any matching row selects the first value. If no row matches, or the database is
			// null, the other value is returned.
			if ( c.moveToFirst() ) {
				updateFull = true;
			}
			c.close();
			db.close();
		}
		
		// Exactly one row is added on every path, so a caller can always read row 0.
		if (updateFull)
			matrixCursor.addRow(new Object[] { "k1p" });
		else 
			matrixCursor.addRow(new Object[] { "klp" });
		
		return matrixCursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
