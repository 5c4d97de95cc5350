/*
 * SQLiteOpenHelper that creates and versions five local tables and reads and writes them: cart,
 * invoice addresses, shipment addresses, recently searched categories and recently searched
 * products. The schema SQL is assembled from DatabaseContract names. A version change in either
 * direction drops all five tables and recreates them empty. Each public method opens the database
 * itself through getReadableDatabase or getWritableDatabase, so the methods can be called in any
 * order. Existence checks match with "=", while updates and deletes match with LIKE.
 */
package com.zenvalix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvalix.database.DatabaseContract.CartTable;
import com.zenvalix.database.DatabaseContract.InvoiceAddressTable;
import com.zenvalix.database.DatabaseContract.RecentlySearchedCategoriesTable;
import com.zenvalix.database.DatabaseContract.RecentlySearchedProductsTable;
import com.zenvalix.database.DatabaseContract.ShipmentAddressTable;
import com.zenvalix.model.LocalCartItem;
import com.zenvalix.model.RecentlySearchedCategoryItem;
import com.zenvalix.model.RecentlySearchedProductItem;
import com.zenvalix.model.azaApi.address.InvoiceAddress;
import com.zenvalix.model.azaApi.address.ShipmentAddress;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static com.zenvalix.database.DatabaseContract.DATABASE_NAME;

public class DatabaseOperations extends SQLiteOpenHelper {

	/**
	 * SQLite gives a declared type of NUMBER numeric affinity, so values such as "42" written to
	 * these columns are stored as integers.
	 */
	private static final String NUMBER_TYPE = " NUMBER";
	private static final String TEXT_TYPE = " TEXT";
	private static final String COMMA_SEP = ",";
	private static final String BEGIN_BRACKET = " (";
	private static final String END_BRACKET = " )";
	/**
	 * Expands to "CREATE TABLE cart (_id INTEGER PRIMARY KEY AUTOINCREMENT,size_id TEXT,quantity
	 * NUMBER )"; the leading spaces in the type and bracket constants keep the tokens apart.
	 */
	private static final String SQL_CART_TABLE_CREATE =
			"CREATE TABLE " + CartTable.TABLE_NAME + BEGIN_BRACKET +
					CartTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
					CartTable.COLUMN_SIZE_ID + TEXT_TYPE + COMMA_SEP +
					CartTable.COLUMN_QUANTITY + NUMBER_TYPE +
					END_BRACKET;

	private static final String SQL_INVOICE_ADDRESSES_TABLE_CREATE =
			"CREATE TABLE " + InvoiceAddressTable.TABLE_NAME + BEGIN_BRACKET +
					InvoiceAddressTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
					InvoiceAddressTable.COLUMN_ADDRESS_ID + NUMBER_TYPE + COMMA_SEP +
					InvoiceAddressTable.COLUMN_NIP + TEXT_TYPE + COMMA_SEP +
					InvoiceAddressTable.COLUMN_NAME + TEXT_TYPE + COMMA_SEP +
					InvoiceAddressTable.COLUMN_STREET + TEXT_TYPE + COMMA_SEP +
					InvoiceAddressTable.COLUMN_POST + TEXT_TYPE + COMMA_SEP +
					InvoiceAddressTable.COLUMN_CITY + TEXT_TYPE + COMMA_SEP +
					InvoiceAddressTable.COLUMN_COUNTRY + TEXT_TYPE +
					END_BRACKET;

	private static final String SQL_SHIPMENT_ADDRESSES_TABLE_CREATE =
			"CREATE TABLE " + ShipmentAddressTable.TABLE_NAME + BEGIN_BRACKET +
					ShipmentAddressTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
					ShipmentAddressTable.COLUMN_ADDRESS_ID + NUMBER_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_FIRST_NAME + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_LAST_NAME + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_STREET + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_STREET_NO + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_STREET_NO2 + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_POST + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_CITY + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_COUNTRY + TEXT_TYPE + COMMA_SEP +
					ShipmentAddressTable.COLUMN_PHONE + TEXT_TYPE +
					END_BRACKET;

	/**
	 * IF EXISTS lets the drop run even when the table is absent.
	 */
	private static final String SQL_DROP_CART_TABLE =
			"DROP TABLE IF EXISTS " + CartTable.TABLE_NAME;

	private static final String SQL_DROP_INVOICE_ADDRESSES_TABLE =
			"DROP TABLE IF EXISTS " + InvoiceAddressTable.TABLE_NAME;

	private static final String SQL_DROP_SHIPMENT_ADDRESSES_TABLE =
			"DROP TABLE IF EXISTS " + ShipmentAddressTable.TABLE_NAME;

	/**
	 * DELETE statements empty a table but keep its definition.
	 */
	private static final String SQL_DELETE_ALL_FROM_CART_TABLE =
			"DELETE FROM " + CartTable.TABLE_NAME;

	private static final String SQL_DELETE_ALL_FROM_INVOICE_ADDRESSES_TABLE =
			"DELETE FROM " + InvoiceAddressTable.TABLE_NAME;

	private static final String SQL_DELETE_ALL_FROM_SHIPMENT_ADDRESSES_TABLE =
			"DELETE FROM " + ShipmentAddressTable.TABLE_NAME;

	private static final String SQL_RECENTLY_SEARCHED_CATEGORIES_TABLE_CREATE =
			"CREATE TABLE " + RecentlySearchedCategoriesTable.TABLE_NAME + BEGIN_BRACKET +
					RecentlySearchedCategoriesTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
					RecentlySearchedCategoriesTable.COLUMN_CATEGORY + NUMBER_TYPE + COMMA_SEP +
					RecentlySearchedCategoriesTable.COLUMN_QUERY + TEXT_TYPE + COMMA_SEP +
					RecentlySearchedCategoriesTable.COLUMN_PATH + TEXT_TYPE +
					END_BRACKET;

	private static final String SQL_RECENTLY_SEARCHED_PRODUCTS_TABLE_CREATE =
			"CREATE TABLE " + RecentlySearchedProductsTable.TABLE_NAME + BEGIN_BRACKET +
					RecentlySearchedProductsTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
					RecentlySearchedProductsTable.COLUMN_PRODUCT_ID + NUMBER_TYPE + COMMA_SEP +
					RecentlySearchedProductsTable.COLUMN_LABEL + TEXT_TYPE + COMMA_SEP +
					RecentlySearchedProductsTable.COLUMN_IMG + TEXT_TYPE +
					END_BRACKET;

	private static final String SQL_DELETE_ALL_FROM_RECENTLY_SEARCHED_CATEGORIES_TABLE =
			"DELETE FROM " + RecentlySearchedCategoriesTable.TABLE_NAME;

	private static final String SQL_DELETE_ALL_FROM_RECENTLY_SEARCHED_PRODUCTS_TABLE =
			"DELETE FROM " + RecentlySearchedProductsTable.TABLE_NAME;

	private static final String SQL_DROP_RECENTLY_SEARCHED_CATEGORIES_TABLE =
			"DROP TABLE IF EXISTS " + RecentlySearchedCategoriesTable.TABLE_NAME;

	private static final String SQL_DROP_RECENTLY_SEARCHED_PRODUCTS_TABLE =
			"DROP TABLE IF EXISTS " + RecentlySearchedProductsTable.TABLE_NAME;

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on an existing file, and lowering
	 * it calls onDowngrade; both drop all stored rows.
	 */
	private static final int DB_VERSION = 3;
	
	public DatabaseOperations(Context context) {
		super(context, DATABASE_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// Runs only when the database file is first created. All five tables must be listed here
		// and in onUpgrade, or a table will be missing after an upgrade.
		sqLiteDatabase.execSQL(SQL_CART_TABLE_CREATE);
		sqLiteDatabase.execSQL(SQL_INVOICE_ADDRESSES_TABLE_CREATE);
		sqLiteDatabase.execSQL(SQL_SHIPMENT_ADDRESSES_TABLE_CREATE);
		sqLiteDatabase.execSQL(SQL_RECENTLY_SEARCHED_CATEGORIES_TABLE_CREATE);
		sqLiteDatabase.execSQL(SQL_RECENTLY_SEARCHED_PRODUCTS_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// Each drop uses IF EXISTS, so the upgrade succeeds even when a table is missing from the
		// old file.
		sqLiteDatabase.execSQL(SQL_DROP_CART_TABLE);
		sqLiteDatabase.execSQL(SQL_DROP_INVOICE_ADDRESSES_TABLE);
		sqLiteDatabase.execSQL(SQL_DROP_SHIPMENT_ADDRESSES_TABLE);
		sqLiteDatabase.execSQL(SQL_DROP_RECENTLY_SEARCHED_CATEGORIES_TABLE);
		sqLiteDatabase.execSQL(SQL_DROP_RECENTLY_SEARCHED_PRODUCTS_TABLE);
		// Recreates the current schema after the drops, so every table exists again but is empty.
		onCreate(sqLiteDatabase);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper's default downgrade throws; delegating makes a downgrade wipe and
		// recreate the tables instead.
		onUpgrade(db, oldVersion, newVersion);
	}

	public void deleteLocalCartItem(String sizeId) {
		// Checks for a row with an exact "=" match first; when none is found, no writable database
		// is opened.
		if (isCartItemExists(sizeId)) {
			SQLiteDatabase database = getWritableDatabase();
			// Without wildcard characters in the argument, LIKE matches rows whose size_id has the
			// same text.
			String where = CartTable.COLUMN_SIZE_ID + " LIKE ?";
			String[] args = {sizeId};
			database.delete(CartTable.TABLE_NAME, where, args);
		}
	}

	public void deleteInvoiceAddress(InvoiceAddress invoiceAddress) {
		SQLiteDatabase database = getWritableDatabase();
		String where = InvoiceAddressTable.COLUMN_ADDRESS_ID + " LIKE ?";
		// Selection arguments are strings, so the numeric id is turned into text such as "42".
		// LIKE compares the stored number as text, so it matches 42.
		String[] args = {invoiceAddress.getId() + ""};
		database.delete(InvoiceAddressTable.TABLE_NAME, where, args);
	}

	public void deleteShipmentAddress(ShipmentAddress shipmentAddress) {
		SQLiteDatabase database = getWritableDatabase();
		String where = ShipmentAddressTable.COLUMN_ADDRESS_ID + " LIKE ?";
		String[] args = {shipmentAddress.getId() + ""};
		database.delete(ShipmentAddressTable.TABLE_NAME, where, args);
	}

	/**
	 * Counts with SELECT * and Cursor.getCount, which runs the query and returns the number of
	 * rows; the cursor is closed before the result is returned.
	 */
	public boolean isCartItemExists(String sizeId) {
		String countQuery = "SELECT * FROM " + CartTable.TABLE_NAME+
				" WHERE "+CartTable.COLUMN_SIZE_ID+" = ? ";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[]{sizeId});
		boolean result = cursor.getCount() > 0;
		cursor.close();
		return result;
	}

	public boolean isShipmentAddressExists(ShipmentAddress shipmentAddress) {
		String countQuery = "SELECT * FROM " + ShipmentAddressTable.TABLE_NAME +
				" WHERE "+ShipmentAddressTable.COLUMN_ADDRESS_ID+" = ? ";
		SQLiteDatabase db = getReadableDatabase();
		// The id is bound as text, but address_id has numeric affinity, so SQLite converts "42" to
		// 42 before comparing, and a stored 42 matches.
		Cursor cursor = db.rawQuery(countQuery, new String[]{Long.toString(shipmentAddress.getId())});
		boolean result = cursor.getCount() > 0;
		cursor.close();
		return result;
	}

	public boolean isInvoiceAddressExists(InvoiceAddress invoiceAddress) {
		String countQuery = "SELECT * FROM " + InvoiceAddressTable.TABLE_NAME +
				" WHERE "+InvoiceAddressTable.COLUMN_ADDRESS_ID+" = ? ";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[]{Long.toString(invoiceAddress.getId())});
		boolean result = cursor.getCount() > 0;
		cursor.close();
		return result;
	}

	/**
	 * Rewrites size_id to the same value and sets the quantity on matching rows. When no row
	 * matches, nothing is inserted and the call has no effect.
	 */
	public void updateCartItem(LocalCartItem localCartItem) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		String where = CartTable.COLUMN_SIZE_ID + " LIKE ?";
		String[] args = {localCartItem.getSizeId() + ""};

		values.put(CartTable.COLUMN_SIZE_ID, localCartItem.getSizeId());
		values.put(CartTable.COLUMN_QUANTITY, localCartItem.getQuantity());

		// The count of updated rows returned by update is not used.
		db.update(CartTable.TABLE_NAME, values, where, args);
	}

	/**
	 * Every column except address_id is overwritten. address_id is the match key, so a null getter
	 * value stores NULL in that column.
	 */
	public void updateInvoiceAddress(InvoiceAddress invoiceAddress) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		String where = InvoiceAddressTable.COLUMN_ADDRESS_ID + " LIKE ?";
		String[] args = {invoiceAddress.getId() + ""};

		values.put(InvoiceAddressTable.COLUMN_NIP, invoiceAddress.getNip());
		values.put(InvoiceAddressTable.COLUMN_NAME, invoiceAddress.getName());
		values.put(InvoiceAddressTable.COLUMN_STREET, invoiceAddress.getStreet());
		values.put(InvoiceAddressTable.COLUMN_POST, invoiceAddress.getPost());
		values.put(InvoiceAddressTable.COLUMN_CITY, invoiceAddress.getCity());
		values.put(InvoiceAddressTable.COLUMN_COUNTRY, invoiceAddress.getCountry());

		db.update(InvoiceAddressTable.TABLE_NAME, values, where, args);
	}

	/**
	 * Same pattern as updateInvoiceAddress: the row keyed by getId is overwritten field by field,
	 * and a missing row is not created.
	 */
	public void updateShipmentAddress(ShipmentAddress shipmentAddress) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		String where = ShipmentAddressTable.COLUMN_ADDRESS_ID + " LIKE ?";
		String[] args = {shipmentAddress.getId() + ""};

		values.put(ShipmentAddressTable.COLUMN_FIRST_NAME, shipmentAddress.getFirstName());
		values.put(ShipmentAddressTable.COLUMN_LAST_NAME, shipmentAddress.getLastName());
		values.put(ShipmentAddressTable.COLUMN_STREET, shipmentAddress.getStreet());
		values.put(ShipmentAddressTable.COLUMN_STREET_NO, shipmentAddress.getStreet_no());
		values.put(ShipmentAddressTable.COLUMN_STREET_NO2, shipmentAddress.getStreet_no2());
		values.put(ShipmentAddressTable.COLUMN_POST, shipmentAddress.getPost());
		values.put(ShipmentAddressTable.COLUMN_CITY, shipmentAddress.getCity());
		values.put(ShipmentAddressTable.COLUMN_COUNTRY, shipmentAddress.getCountry());
		values.put(ShipmentAddressTable.COLUMN_PHONE, shipmentAddress.getPhone());

		db.update(ShipmentAddressTable.TABLE_NAME, values, where, args);
	}

	/**
	 * Always inserts a new row with no duplicate check, so searching the same category twice
	 * stores two rows.
	 */
	public void insertInformationToRecentlySearchedCategoriesTable(RecentlySearchedCategoryItem item) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(RecentlySearchedCategoriesTable.COLUMN_CATEGORY, item.getCategory());
		values.put(RecentlySearchedCategoriesTable.COLUMN_QUERY, item.getQuery());
		values.put(RecentlySearchedCategoriesTable.COLUMN_PATH, item.getCategoryPathToShow());
		// insert returns the new row's _id, or -1 when the insert fails.
		long id = db.insert(RecentlySearchedCategoriesTable.TABLE_NAME, null, values);

		// The logged number is the row id, not a count; "S" is added when that id is above 1, so
		// id 5 logs with "ROWS".
		Timber.d("INSERTED %d ROW%sIN %s TABLE", id, (id > 1 ? "S" : ""), RecentlySearchedCategoriesTable.TABLE_NAME);
	}

	public void insertInformationToRecentlySearchedProductsTable(RecentlySearchedProductItem item) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(RecentlySearchedProductsTable.COLUMN_PRODUCT_ID, item.getId());
		values.put(RecentlySearchedProductsTable.COLUMN_LABEL, item.getLabel());
		values.put(RecentlySearchedProductsTable.COLUMN_IMG, item.getImgUrl());
		long id = db.insert(RecentlySearchedProductsTable.TABLE_NAME, null, values);

		Timber.d("INSERTED %d ROW%sIN %s TABLE", id, (id > 1 ? "S" : ""), RecentlySearchedProductsTable.TABLE_NAME);
	}

	/**
	 * Returns every row in no guaranteed order, since the query gives no ORDER BY.
	 */
	public List<RecentlySearchedCategoryItem> getInformationFromRecentlySearchedCategoriesTable() {
		SQLiteDatabase db = getReadableDatabase();

		String[] columns = {	RecentlySearchedCategoriesTable.COLUMN_CATEGORY,
								RecentlySearchedCategoriesTable.COLUMN_QUERY,
								RecentlySearchedCategoriesTable.COLUMN_PATH };
		Cursor curs = db.query(RecentlySearchedCategoriesTable.TABLE_NAME, columns, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is true, so the loop is skipped and
		// an empty list is returned.
		curs.moveToFirst();

		List<RecentlySearchedCategoryItem> result = new ArrayList<>();
		while(!curs.isAfterLast()) {
			// Indexes 0, 1 and 2 follow the order of the columns array: category is read as an
			// int, then query and path as strings.
			result.add(new RecentlySearchedCategoryItem(curs.getInt(0), curs.getString(1), curs.getString(2)));
			curs.moveToNext();
		}

		curs.close();

		return result;
	}

	/**
	 * Same read pattern as the categories table: all rows in no guaranteed order, product id as an
	 * int, then label and image URL. An empty table yields an empty list.
	 */
	public List<RecentlySearchedProductItem> getInformationFromRecentlySearchedProductsTable() {
		SQLiteDatabase db = getReadableDatabase();

		String[] columns = {	RecentlySearchedProductsTable.COLUMN_PRODUCT_ID,
								RecentlySearchedProductsTable.COLUMN_LABEL,
								RecentlySearchedProductsTable.COLUMN_IMG };
		Cursor curs = db.query(RecentlySearchedProductsTable.TABLE_NAME, columns, null, null, null, null, null);
		curs.moveToFirst();

		List<RecentlySearchedProductItem> result = new ArrayList<>();
		while(!curs.isAfterLast()) {
			result.add(new RecentlySearchedProductItem(curs.getInt(0), curs.getString(1), curs.getString(2)));
			curs.moveToNext();
		}
		curs.close();

		return result;
	}

	/**
	 * Empties both recently-searched tables while keeping their definitions; cart and address rows
	 * are not touched.
	 */
	public void clearRecentlySearchedTable() {
		SQLiteDatabase db = getWritableDatabase();
		
		db.execSQL(SQL_DELETE_ALL_FROM_RECENTLY_SEARCHED_CATEGORIES_TABLE);
		db.execSQL(SQL_DELETE_ALL_FROM_RECENTLY_SEARCHED_PRODUCTS_TABLE);
	}
}
