package app.keys;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import core.AppContextHolder;

import java.util.List;

import keydata.AuthKeyDao;
import keydata.AuthKeyInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertKeysTransaction extends sa.i_2 implements xa.e_2 {
  public final KeyRepository repository;

  public final List keys;

  public InsertKeysTransaction(KeyRepository repository, List keys, qa.d_2 completion) {
    super(2, completion);
    this.repository = repository;
    this.keys = keys;
  }

  @Override
  public final qa.d_2 i(Object value, qa.d_2 completion) {
    return new InsertKeysTransaction(repository, keys, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((InsertKeysTransaction) i((fb.v_2) p1, (qa.d_2) p2)).l(na.j_2.a);
  }

  @Override
  public final Object l(Object result) {
    ra.a_2 suspended = ra.a_2.COROUTINE_SUSPENDED;
    pa.b_2 ids;
    v3.z1_2.m(result);
    long currentTime = TimePrefs.INSTANCE.getCurrentServerTimeMillis();
    // Set the "lastModified" timestamp in SharedPreferences.
    SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE);
    w3.a_2.h(prefs, "getSharedPreferences(...)");
    // The timestamp is written before the insert, so it changes even if the insert throws. apply
    // persists asynchronously.
    prefs.edit().putLong("lastModified", currentTime).apply();
    AuthKeyDao dao = this.repository.dao;
    List keys = this.keys;
    ((v1.y_2) dao.database).b();
    v1.y_2 database = (v1.y_2) dao.database;
    database.a();
    database.a();
    z1.a_2 writableDatabase = database.f().M();
    database.e.e(writableDatabase);
    if (writableDatabase.m()) {
      writableDatabase.C();
    } else {
      writableDatabase.g();
    }
    try {
      // The whole list is inserted between the same begin and end calls as a single insert.
      ids = ((AuthKeyInsertionAdapter) dao.insertionAdapter).D(keys);
      ((v1.y_2) dao.database).l();
    } finally {
      ((v1.y_2) dao.database).j();
    }
    return ids;
  }
}
