package app.keys;

import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase;

import keydata.AuthKeyDao;

public final class KeyRepository {
  public final AuthKeyDao dao;

  public KeyRepository(final AuthKeyDatabase database,
      final kb.d_2 scope) {
    super();
    w3.a_2.i(scope, "scope");
    this.dao = database.authKeyDao();
  }

  /**
   * Returns every stored key, including removed ones, because AllKeysQuery applies no filter.
   */
  public final Object getAllKeys(final qa.d_2 $completion) {
    return v3.w1_2.r($completion, fb.e0_2.b, new AllKeysQuery(this, null));
  }
}
