/*
 * Keeps a per-user SQLite database with four tables: account rows keyed by user name, scrip
 * records, contract records and a load-marker table. Account rows hold an account number, a name
 * and one scrip string, written through add-or-update handlers. The save methods insert one scrip
 * or contract row per call and the truncate methods empty a table. getScripDataFromLocalDB and
 * getContractDataFromLocalDB clear and rebuild the shared static collections in Logs from those
 * tables. The load-marker updates change nothing until setTABLE_LOAD_DATE has inserted its row.
 */
package com.rensatra.nxgjsgcl.Utills;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 11;

    // Database Name
    private static final String DATABASE_NAME = "JSGCL".replace(" ", "_") + Logs.Username.replace(" ", "_");

    // Account table name
    private final String TABLE_ACCOUNT = "account";

    // Account Table Columns names
    private final String KEY_NAME="accName";
    private final String KEY_NO="accNumber";
    /**
     * Holds the user name (Logs.Username), not a numeric ID; every account lookup filters on this
     * column.
     */
    private final String KEY_ID="userID";
    /**
     * One text value per account row: addAccount stores an empty string, while addScrip and
     * updateScrip store whatever string the caller passes.
     */
    private final String KEY_SCRIP="scrip";

    //LOAD ALL SCRIP INTO LOCAL DATABSE
    private final String TABLE_SCRIP_DATA = "tbl_scrip_data";

    /**
     * Declaration order matches the CREATE statement, and getScripDataFromLocalDB reads SELECT *
     * by index 0 to 3 in this same order.
     */
    private final String COLUMN_MARKET = "market_name";
    private final String COLUMN_SCRIP = "scrip";
    private final String COLUMN_SYMBOL_NAME = "symbol_name";
    private final String COLUMN_SECTOR_NAME = "sector_name";


    /**
     * getContractDataFromLocalDB reads these six columns by index 0 to 5, so their order in
     * onCreate must stay as declared here.
     */
    private final String TABLE_CONTRACT_DATA = "tbl_contract_data";
    private final String COLUMN_CONTRACT = "contract";
    private final String COLUMN_TYPE = "type";
    private final String COLUMN_EXCHANGE = "exchange";
    private final String COLUMN_MATURITY_MY = "maturityMY";
    private final String COLUMN_MATURITY_DATE = "maturityDate";
    private final String COLUMN_DATE = "date";

    /**
     * getTABLE_LOAD_DATE reads by index: 1 (load_date_contract) for "contract" and 2
     * (load_date_time_scrip) for "scrip"; index 0 is written by updateTableLoadDateScrip but not
     * read there.
     */
    private final String TABLE_LAST_LOAD_DATE = "tbl_last_load_date";
    private final String COLUMN_LOAD_DATE_SCRIP = "load_date_scrip";
    private final String COLUMN_LOAD_DATE_CONTRACT = "load_date_contract";
    private final String COLUMN_LOAD_DATE_TIME_SCRIP = "load_date_time_scrip";


    /**
     * The file is opened lazily: SQLiteOpenHelper creates it and runs onCreate or onUpgrade on the
     * first getReadableDatabase or getWritableDatabase call. DATABASE_NAME is static, so it is
     * built once when the class loads, from a fixed prefix plus Logs.Username with spaces turned
     * to underscores. For example, "user one" gives the suffix "user_one", so each user name gets
     * its own file.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint, so nothing in the schema stops two rows for one
        // user; accountHandler and scripHandler count rows first to choose insert or update.
        // Column order userID, accNumber, accName, scrip is what printAllAccounts relies on when
        // it reads by index.
        String CREATE_ACCOUNT_TABLE = "CREATE TABLE " + TABLE_ACCOUNT + "("
                + KEY_ID + " TEXT," + KEY_NO + " TEXT,"  + KEY_NAME + " TEXT,"+ KEY_SCRIP + " TEXT"+ ")";
        db.execSQL(CREATE_ACCOUNT_TABLE);

        db.execSQL("CREATE TABLE " + TABLE_SCRIP_DATA + "("
                + COLUMN_MARKET + " TEXT," + COLUMN_SCRIP + " TEXT,"
                + COLUMN_SYMBOL_NAME + " TEXT," + COLUMN_SECTOR_NAME + " TEXT" + ")");

        // Starts empty and holds only what setTABLE_LOAD_DATE inserts after deleting all earlier
        // rows.
        db.execSQL("CREATE TABLE " + TABLE_LAST_LOAD_DATE + "("
                + COLUMN_LOAD_DATE_SCRIP + " TEXT," + COLUMN_LOAD_DATE_CONTRACT + " TEXT,"
                + COLUMN_LOAD_DATE_TIME_SCRIP + " TEXT"+ ")");

        db.execSQL("CREATE TABLE " + TABLE_CONTRACT_DATA + "("
                + COLUMN_CONTRACT + " TEXT," + COLUMN_TYPE + " TEXT,"
                + COLUMN_EXCHANGE + " TEXT," + COLUMN_MATURITY_MY + " TEXT,"
                + COLUMN_MATURITY_DATE + " TEXT," + COLUMN_DATE + " TEXT" + ")");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old and new versions are ignored: every table is dropped and recreated, so stored
        // accounts, scrips, contracts and load markers are all lost. IF EXISTS lets this run even
        // when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCOUNT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCRIP_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LAST_LOAD_DATE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTRACT_DATA);
        // Create tables again
        onCreate(db);
    }

    // Adding new account
    public void addAccount(AccountBean account) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The user name comes from Logs.Username, not from the bean, and the empty scrip makes
        // getAllScrip return "" for a new account.
        values.put(KEY_ID, Logs.Username);
        values.put(KEY_NO, account.getAccountNo());
        values.put(KEY_NAME, account.getAccountName());
        values.put(KEY_SCRIP, "");

        // Inserting Row
        db.insert(TABLE_ACCOUNT, null, values);
    }


    // Getting single account
    public AccountBean getAccount(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        AccountBean account= new AccountBean();

        // Only the first matching row is used, mapped as (accNumber, accName) in this projection's
        // order.
        Cursor cursor = db.query(TABLE_ACCOUNT, new String[] { KEY_NO,
                        KEY_NAME}, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // With no matching row moveToFirst returns false and getString throws; the exception is
        // logged and the empty AccountBean built above is returned.
        try{
            if (cursor != null){
                account = new AccountBean(cursor.getString(0),cursor.getString(1));
            }
        }catch (Exception ex){
            Utilities.handleException(ex);
        }
        if (cursor != null)
            cursor.close();
        return account;
    }

    public String getAllScrip(String id) {
        String data = "";
        String[] columns={KEY_NO,KEY_NAME,KEY_SCRIP};

        // try-with-resources closes the cursor even when reading throws. Index 2 of the projection
        // is the scrip column, and "" is returned when no row matches.
        try(Cursor cursor = this.getReadableDatabase().query(TABLE_ACCOUNT, columns, KEY_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, null, null)) {

            if (cursor != null) {
                cursor.moveToFirst();
            }
            try {
                if (cursor != null) {
                    data = cursor.getString(2);
                }
                Utilities.println(data);
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
        return data;
    }

    /**
     * Rewrites the account of every row for Logs.Username; the scrip list stays. Returns the number
     * of rows changed.
     */
    public int updateAccount(AccountBean account) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The WHERE clause uses Logs.Username rather than anything in the bean. The caller's
        // account is therefore written to the current user's rows, and with duplicate rows each
        // one is rewritten.
        values.put(KEY_ID, Logs.Username);
        values.put(KEY_NO, account.getAccountNo());
        values.put(KEY_NAME, account.getAccountName());

        // updating row
        return db.update(TABLE_ACCOUNT, values, KEY_ID + " = ?",
                new String[]{String.valueOf(Logs.Username)});
    }

    /**
     * Prints all account rows of the given user
     */
    public void printAllAccounts(String id) {
        // SELECT * returns columns in onCreate order, so indexes 0, 1 and 2 are userID, accNumber
        // and accName. The total is printed only when at least one row exists.
        String selectQuery = "Select * from account where userID=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                Utilities.println("Username: " + cursor.getString(0) + " AccountNo: " + cursor.getString(1) + " AccountName: " + cursor.getString(2));
            } while (cursor.moveToNext());
            Utilities.println("Total Records in DB are " + cursor.getCount());
        }
        cursor.close();
    }

    public void accountHandler(AccountBean account,String username) {
        SQLiteDatabase db = this.getWritableDatabase();

        // This works as an upsert: zero rows means insert, otherwise update. The count filters on
        // the username argument while both branches write rows for Logs.Username, so the two only
        // agree when they are equal.
        String selectQuery = "Select * from account where userID=?";

        Cursor c=db.rawQuery(selectQuery, new String[]{String.valueOf(username)});

        if(c.getCount() ==0 ){
            addAccount(account);
        } else {
            updateAccount(account);
        }
        c.close();
    }

    public void scripHandler(String username, String scrip) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "Select * from account where userID=?";
        Cursor c=db.rawQuery(selectQuery, new String[]{String.valueOf(username)});
        // The account is read before choosing a branch so the scrip row keeps the stored number
        // and name. With no row at all, getAccount returns an empty bean and addScrip inserts a
        // row carrying its values plus the scrip.
        AccountBean account =  getAccount(username);
        if(c.getCount() ==0 ){
            addScrip(account, scrip);
        } else {
            updateScrip(account,scrip);
        }
        c.close();
    }
   public void addScrip(AccountBean account,String scrip){
       SQLiteDatabase db = this.getWritableDatabase();
       ContentValues values = new ContentValues();
       // Identical to addAccount except that the given scrip string is stored instead of "".
       values.put(KEY_ID, Logs.Username);
       values.put(KEY_NO, account.getAccountNo());
       values.put(KEY_NAME, account.getAccountName());
       values.put(KEY_SCRIP, scrip);

       // Inserting Row
       db.insert(TABLE_ACCOUNT, null, values);
   }

    /**
     * Updating the scrip list of an account
     */
    public int updateScrip(AccountBean account,String scrip) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Replaces number, name and scrip on every row whose userID is Logs.Username and returns
        // how many rows changed, 0 when the user has none.
        values.put(KEY_ID, Logs.Username);
        values.put(KEY_NO, account.getAccountNo());
        values.put(KEY_NAME, account.getAccountName());
        values.put(KEY_SCRIP, scrip);

        // updating row
        return db.update(TABLE_ACCOUNT, values, KEY_ID + " = ?",
                new String[]{String.valueOf(Logs.Username)});
    }

//_____________________________________ REALTIME SAVE _________________________________
public void saveAllScripData(String market, String scrip, String symbol,String sector){
    // Inserts one row per call; failures are printed, not thrown, so the caller cannot tell a
    // skipped row from a saved one.
    try {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_MARKET, market);
        values.put(COLUMN_SCRIP, scrip);
        values.put(COLUMN_SYMBOL_NAME, symbol);
        values.put(COLUMN_SECTOR_NAME, sector);

        db.insert(TABLE_SCRIP_DATA, null, values);
        // The connection is closed after every insert, so the next call of any method reopens it
        // through getWritableDatabase.
        db.close();
    }catch (Exception e){
        e.printStackTrace();
    }
}

    public void truncateTableScripData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table. There is no try here, so SQL errors reach the
        // caller.
        db.execSQL("delete from " + TABLE_SCRIP_DATA);
    }

    public void getScripDataFromLocalDB(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_SCRIP_DATA;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // All six Logs collections are cleared first, so after the call they reflect only this
        // table and are empty when it is empty.
        Logs.allScrip.clear();
        Logs.allScripAndMarket.clear();
        Logs.scripListAll.clear();
        Logs.allScripBean.clear();
        Logs.marketScrip.clear();
        Logs.sectorScrip.clear();

        if (cursor.moveToFirst()) {
            do {
                ScripBean scrip = new ScripBean();
                scrip.setMarket(cursor.getString(0));
                scrip.setScrip(cursor.getString(1));
                scrip.setScripName(cursor.getString(2));
                scrip.setSectorName(cursor.getString(3));
                Logs.scripListAll.add(scrip);
                Logs.allScrip.add(scrip.getScrip());
                // Stores scrip and market joined by a colon; for example, scrip "ABC" in market
                // "REG" gives "ABC:REG".
                Logs.allScripAndMarket.add(scrip.getScrip()+":"+scrip.getMarket());

                // Groups by market: the first scrip of a market creates its list, and later ones
                // append to that same list in table order.
                if(Logs.marketScrip.containsKey(scrip.getMarket())) {
                    ArrayList<ScripBean> temp = Logs.marketScrip.get(scrip.getMarket());
                    temp.add(scrip);
                } else{
                    ArrayList<ScripBean> temp = new ArrayList<>();
                    temp.add(scrip);
                    Logs.marketScrip.put(scrip.getMarket(),temp);
                }
                // Groups by sector name in the same way as the market grouping above.
                if(Logs.sectorScrip.containsKey(scrip.getSectorName())) {
                    ArrayList<ScripBean> temp = Logs.sectorScrip.get(scrip.getSectorName());
                    temp.add(scrip);
                } else{
                    ArrayList<ScripBean> temp = new ArrayList<>();
                    temp.add(scrip);
                    Logs.sectorScrip.put(scrip.getSectorName(),temp);
                }
                // Rows whose getKey() values are equal leave only the last one in the map, while
                // the lists above keep them all.
                Logs.allScripBean.put(scrip.getKey(),scrip);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    public int getCountScripDataTable(){
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(*) always yields exactly one row, 0 for an empty table, so moveToFirst and
        // getInt(0) always have a value to read.
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_SCRIP_DATA;
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        int recordsCount = cursor.getInt(0);
        cursor.close();
        return recordsCount;
    }

    public void updateTableLoadDateScrip(String load_date_scrip){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The UPDATE has no WHERE, so every row in the load table changes; on an empty table
            // nothing changes and no error is raised. The value is bound as a parameter.
            db.execSQL("update "+TABLE_LAST_LOAD_DATE+" set "+COLUMN_LOAD_DATE_SCRIP+" = ?", new Object[]{load_date_scrip});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateTableLoadDateTimeScrip(String load_date_time_scrip){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Same pattern as updateTableLoadDateScrip, applied to the time column.
            db.execSQL("update "+TABLE_LAST_LOAD_DATE+" set "+COLUMN_LOAD_DATE_TIME_SCRIP+" = ?", new Object[]{load_date_time_scrip});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getTABLE_LOAD_DATE(String type) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_LAST_LOAD_DATE;
        Cursor cursor = db.rawQuery(selectQuery, null);

        String loadDate = "";

        // Loops over all rows and keeps the value from the last one. type is compared ignoring
        // case, and any other type, or an empty table, returns "".
        if (cursor.moveToFirst()) {
            do {
                if(type.equalsIgnoreCase("scrip")) {
                    loadDate = cursor.getString(2);
                }else if(type.equalsIgnoreCase("contract")){
                    loadDate = cursor.getString(1);
                }

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return loadDate;
    }

    public void setTABLE_LOAD_DATE(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Deleting before the insert leaves exactly one row with fixed starting values, which
            // the update methods then overwrite.
            String dropQuery = "delete from " + TABLE_LAST_LOAD_DATE;
            db.execSQL(dropQuery);

            ContentValues values = new ContentValues();
            values.put(COLUMN_LOAD_DATE_SCRIP, "30/10/2015");
            values.put(COLUMN_LOAD_DATE_CONTRACT, "30/10/2015");
            values.put(COLUMN_LOAD_DATE_TIME_SCRIP, "2015-01-25 1:00:00.000");

            db.insert(TABLE_LAST_LOAD_DATE, null, values);
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveAllContractData(String contract, String type, String exchange,String mature_MY,String mature_Date,String date){
        try {
            // One contract row per call. The connection is closed after the insert and failures
            // are only printed.
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(COLUMN_CONTRACT, contract);
            values.put(COLUMN_TYPE, type);
            values.put(COLUMN_EXCHANGE, exchange);
            values.put(COLUMN_MATURITY_MY, mature_MY);
            values.put(COLUMN_MATURITY_DATE, mature_Date);
            values.put(COLUMN_DATE, date);

            db.insert(TABLE_CONTRACT_DATA, null, values);
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void truncateTableContractData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every contract row; errors are not caught here.
        db.execSQL("delete from " + TABLE_CONTRACT_DATA);
    }

    public void getContractDataFromLocalDB(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_CONTRACT_DATA;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // The three contract collections are cleared first, so they end up empty when the table
        // is.
        Logs.contractListAll.clear();
        Logs.allContract.clear();
        Logs.allContractAndMarket.clear();
        if (cursor.moveToFirst()) {
            do {
                ContractBean contract = new ContractBean();
                contract.setContract(cursor.getString(0));
                contract.setType(cursor.getString(1));
                contract.setExchange(cursor.getString(2));
                contract.setMaturityMY(cursor.getString(3));
                contract.setMaturityDate(cursor.getString(4));
                contract.setDate(cursor.getString(5));

                Logs.allContract.add(contract.getContract());
                // The suffix is always "FUT" whatever the type or exchange columns hold; for
                // example, contract "XYZ" becomes "XYZ:FUT".
                Logs.allContractAndMarket.add(contract.getContract()+":"+"FUT");
                Logs.contractListAll.add(contract);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    public int getCountContractDataTable(){
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(*) always returns a single row, 0 when the contract table is empty.
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_CONTRACT_DATA;
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        int recordsCount = cursor.getInt(0);
        cursor.close();
        return recordsCount;
    }

    public void updateTableLoadDateContract(String contract_date){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // No WHERE, so every load row gets the new contract marker, and none changes before
            // setTABLE_LOAD_DATE has run.
            db.execSQL("update "+TABLE_LAST_LOAD_DATE+" set "+COLUMN_LOAD_DATE_CONTRACT+" = ?", new Object[]{contract_date});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
