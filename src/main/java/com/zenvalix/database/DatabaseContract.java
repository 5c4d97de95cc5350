/*
 * Table and column names, plus the database file name, for the SQL that DatabaseOperations builds.
 * Each nested table class implements BaseColumns and so inherits _ID ("_id"), which
 * DatabaseOperations declares as an autoincrement primary key for every table. The classes are
 * abstract and only hold constants, so they are referenced statically and not instantiated.
 */
package com.zenvalix.database;

import android.provider.BaseColumns;

public class DatabaseContract {

	/**
	 * Passed to SQLiteOpenHelper as the database file name.
	 */
	public static final String DATABASE_NAME = "db_zenvalix";

	/* Inner class that defines the table contents */
	public static abstract class CartTable implements BaseColumns {
		public static final String TABLE_NAME = "cart";
		public static final String COLUMN_SIZE_ID = "size_id";
		public static final String COLUMN_QUANTITY = "quantity";
	}

	/**
	 * address_id holds the address object's getId value, separate from the local _id row key, and
	 * is the column that lookups, updates and deletes match on.
	 */
	public static abstract class ShipmentAddressTable implements BaseColumns {
		public static final String TABLE_NAME = "shipment_addresses";
		public static final String COLUMN_ADDRESS_ID = "address_id";
		public static final String COLUMN_FIRST_NAME = "first_name";
		public static final String COLUMN_LAST_NAME = "last_name";
		public static final String COLUMN_STREET = "street";
		public static final String COLUMN_STREET_NO = "street_no";
		public static final String COLUMN_STREET_NO2 = "street_no2";
		public static final String COLUMN_POST = "post";
		public static final String COLUMN_CITY = "city";
		public static final String COLUMN_COUNTRY = "country";
		public static final String COLUMN_PHONE = "phone";
	}

	/**
	 * Mirrors the shipment table's keying: address_id comes from the address object's getId, and
	 * the other columns hold its invoice fields.
	 */
	public static abstract class InvoiceAddressTable implements BaseColumns {
		public static final String TABLE_NAME = "invoice_addresses";
		public static final String COLUMN_ADDRESS_ID = "address_id";
		public static final String COLUMN_NIP = "nip";
		public static final String COLUMN_NAME = "name";
		public static final String COLUMN_STREET = "street";
		public static final String COLUMN_POST = "post";
		public static final String COLUMN_CITY = "city";
		public static final String COLUMN_COUNTRY = "country";
	}

	/**
	 * Both recently-searched tables only get inserts and a full clear from DatabaseOperations, so
	 * their rows accumulate until cleared.
	 */
	public static abstract class RecentlySearchedCategoriesTable implements BaseColumns {
		public static final String TABLE_NAME = "recently_searched_categories";
		public static final String COLUMN_CATEGORY = "category";
		public static final String COLUMN_QUERY = "query";
		public static final String COLUMN_PATH = "path";
	}

	public static abstract class RecentlySearchedProductsTable implements BaseColumns {
		public static final String TABLE_NAME = "recently_searched_products";
		public static final String COLUMN_PRODUCT_ID = "product_id";
		public static final String COLUMN_LABEL = "label";
		public static final String COLUMN_IMG = "image";
	}
}
