package app.keys;

import android.database.Cursor;

import keydata.AuthKeyDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyCountQuery extends sa.i_2 implements xa.e_2 {
  public final KeyRepository repository;

  public KeyCountQuery(KeyRepository repository, qa.d_2 completion) {
    super(2, completion);
    this.repository = repository;
  }

  @Override
  public final qa.d_2 i(Object value, qa.d_2 completion) {
    return new KeyCountQuery(repository, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((KeyCountQuery) i((fb.v_2) p1, (qa.d_2) p2)).l(na.j_2.a);
  }

  @Override
  public final Object l(Object result) {
    ra.a_2 suspended = ra.a_2.COROUTINE_SUSPENDED;
    v3.z1_2.m(result);
    AuthKeyDao dao = this.repository.dao;
    v1.b0_2 query = v1.b0_2.j(0, "SELECT COUNT(id) FROM keys");
    ((v1.y_2) dao.database).b();
    Cursor cursor = fb.w_2.g((v1.y_2) dao.database, query);
    int count;
    try {
      // An empty result yields 0. COUNT(id) skips rows whose id is NULL.
      count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      // The cursor and query are released even if reading throws.
      cursor.close();
      query.w();
    }
    return Integer.valueOf(count);
  }
}
