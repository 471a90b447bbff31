package app.keys;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import core.AppContextHolder;

import keydata.AccountData;
import keydata.AuthKeyDao;
import keydata.AuthKeyInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertKeyTransaction extends sa.i_2 implements xa.e_2 {
  public final KeyRepository repository;

  public final AccountData key;

  public InsertKeyTransaction(KeyRepository repository, AccountData key,
      qa.d_2 completion) {
    super(2, completion);
    this.repository = repository;
    this.key = key;
  }

  @Override
  public final qa.d_2 i(Object value, qa.d_2 completion) {
    return new InsertKeyTransaction(repository, key, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((InsertKeyTransaction) i((fb.v_2) p1,
        (qa.d_2) p2)).l(na.j_2.a);
  }

  @Override
  public final Object l(Object result) {
    ra.a_2 suspended = ra.a_2.COROUTINE_SUSPENDED;
    v3.z1_2.m(result);
    // Server time, matching the clock used for codes.
    long currentTime = TimePrefs.INSTANCE.getCurrentServerTimeMillis();

    SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE);
    w3.a_2.h(prefs, "getSharedPreferences(...)");
    // The timestamp is written before the insert, so it changes even if the insert throws. apply
    // persists asynchronously, but the in-memory value is visible at once.
    prefs.edit().putLong("lastModified", currentTime).apply();
    AuthKeyDao dao = this.repository.dao;
    AccountData key = this.key;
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
    long id;
    try {
      h.d_2 adapter = (AuthKeyInsertionAdapter) dao.insertionAdapter;
      z1.f_2 statement = adapter.c();
      try {
        // The statement is released in the finally block even when binding or executing fails.
        AuthKeyInsertionAdapter.bind(statement, key);
        id = statement.Q();
      } finally {
        adapter.y(statement);
      }
      ((v1.y_2) dao.database).l();
    } finally {
      ((v1.y_2) dao.database).j();
    }
    return Long.valueOf(id);
  }
}
