/*
 * Keeps analytics records in a local SQLite database named by dbName and reads them back in
 * batches through greenDAO. Callers share one process-wide instance, which getInstance builds from
 * the application context. Each public method gets the writable database from the shared open
 * helper, wraps it in a fresh DaoMaster and session, and makes a single DAO call. Records go in
 * one at a time or as a list in one transaction, come back oldest first up to a limit, and are
 * removed by key in a transaction.
 */
package com.evdavo.app.module.bigData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.anye.greendao.gen.BigDataRootBeanDao;
import com.anye.greendao.gen.DaoMaster;
import com.anye.greendao.gen.DaoSession;
import com.evdavo.app.App;

import java.util.List;

public class DBManager {
    private Context context;
    /**
     * Created in the constructor; the null checks in the two database getters rebuild it only if
     * it has been cleared.
     */
    private MyGreenDaoUpgradeOpenHelper openHelper;
    private static DBManager mInstance;
    private static final String dbName = "evdavo";

    /**
     * Public, so managers besides the shared one can also be built with another context.
     */
    public DBManager(Context context){
        this.context=context;
        openHelper=new MyGreenDaoUpgradeOpenHelper(context, dbName, null);
    }

    /**
     * Builds the shared instance lazily under a class lock, checking again inside the lock so that
     * concurrent first calls create only one manager.
     */
    public static DBManager getInstance(){
        if(mInstance ==null){
            synchronized (DBManager.class){
                if(mInstance ==null){
                    mInstance =new DBManager(App.getContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase(){
        if(openHelper==null){
            openHelper=new MyGreenDaoUpgradeOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase(){
        if(openHelper==null){
            openHelper=new MyGreenDaoUpgradeOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }
    
    public void insertBigData(BigDataRootBean info){
        DaoMaster daoMaster=new DaoMaster(getWritableDatabase());
        DaoSession daoSession=daoMaster.newSession();
        BigDataRootBeanDao infoDao=daoSession.getBigDataRootBeanDao();
        // insertOrReplace overwrites a stored row whose key matches this bean's key instead of
        // failing on the duplicate.
        infoDao.insertOrReplace(info);
    }
    
    public void insertBigData(List<BigDataRootBean> info){
        DaoMaster daoMaster=new DaoMaster(getWritableDatabase());
        DaoSession daoSession=daoMaster.newSession();
        BigDataRootBeanDao infoDao=daoSession.getBigDataRootBeanDao();
        // insertInTx writes the whole list in one transaction, so a failure part way through
        // commits none of the rows.
        infoDao.insertInTx(info);
    }
    
    public void deleteBigData(List<Long> ids){
        DaoMaster daoMaster=new DaoMaster(getWritableDatabase());
        DaoSession daoSession=daoMaster.newSession();
        BigDataRootBeanDao infoDao=daoSession.getBigDataRootBeanDao();
        // Removes every given key in one transaction; a key with no stored row deletes nothing.
        infoDao.deleteByKeyInTx(ids);
    }
    
    public List<BigDataRootBean> getBigDataList(int number){
        // This read also goes through the writable database, as do the count and the other
        // methods.
        DaoMaster daoMaster=new DaoMaster(getWritableDatabase());
        DaoSession daoSession=daoMaster.newSession();
        BigDataRootBeanDao infoDao=daoSession.getBigDataRootBeanDao();
        // Ascending Time puts the oldest records first: with number 50 and 120 cached rows, the 50
        // earliest come back; with 30 cached rows, all 30 do.
        return infoDao.queryBuilder().orderAsc(BigDataRootBeanDao.Properties.Time).limit(number).list();
    }

    public long getBigDataCacheCount(){
        DaoMaster daoMaster=new DaoMaster(getWritableDatabase());
        DaoSession daoSession=daoMaster.newSession();
        BigDataRootBeanDao infoDao=daoSession.getBigDataRootBeanDao();
        // Counts every stored row, whatever limit a batch read uses.
        return infoDao.count();
    }
}
