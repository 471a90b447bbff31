package app.keys;

import android.database.Cursor;

import keydata.AccountData;
import keydata.AuthKeyDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyByIdQuery extends sa.i_2 implements xa.e_2 {
  public final KeyRepository repository;

  public final long keyId;

  public KeyByIdQuery(KeyRepository repository, long keyId, qa.d_2 completion) {
    super(2, completion);
    this.repository = repository;
    this.keyId = keyId;
  }

  @Override
  public final qa.d_2 i(Object value, qa.d_2 completion) {
    return new KeyByIdQuery(repository, keyId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each call builds a new instance bound to the given completion and runs its body at once.
    return ((KeyByIdQuery) i((fb.v_2) p1, (qa.d_2) p2)).l(na.j_2.a);
  }

  @Override
  public final Object l(Object result) {
    ra.a_2 suspended = ra.a_2.COROUTINE_SUSPENDED;
    v3.z1_2.m(result);
    AuthKeyDao dao = this.repository.dao;
    v1.b0_2 query = v1.b0_2.j(1, "SELECT * FROM keys WHERE id = ?");
    // Binds keyId to the single placeholder, which is position 1.
    query.s(1, keyId);
    ((v1.y_2) dao.database).b();
    Cursor cursor = fb.w_2.g((v1.y_2) dao.database, query);
    AccountData key;
    try {
      // Columns are resolved by name, so the table's column order does not matter.
      int idIndex = qa.f_2.k(cursor, "id");
      int positionIndex = qa.f_2.k(cursor, "position");
      int encryptedIndex = qa.f_2.k(cursor, "encrypted");
      int encryptedSecretIndex = qa.f_2.k(cursor, "encryptedSecret");
      int encryptedUsernameIndex = qa.f_2.k(cursor, "encryptedUsername");
      int algIndex = qa.f_2.k(cursor, "alg");
      int numDigitsIndex = qa.f_2.k(cursor, "numDigits");
      int intervalIndex = qa.f_2.k(cursor, "interval");
      int createdDateIndex = qa.f_2.k(cursor, "createdDate");
      int modifiedDateIndex = qa.f_2.k(cursor, "modifiedDate");
      int serviceNameIndex = qa.f_2.k(cursor, "serviceName");
      int serviceDomainIndex = qa.f_2.k(cursor, "serviceDomain");
      int selectedIconIndex = qa.f_2.k(cursor, "selectedIcon");
      int removedDateIndex = qa.f_2.k(cursor, "removedDate");
      key = null;
      // Only the first row is read.
      if (cursor.moveToFirst()) {
        long id = cursor.getLong(idIndex);
        int position = cursor.getInt(positionIndex);
        // Stored as an integer, and any nonzero value means encrypted.
        boolean encrypted = cursor.getInt(encryptedIndex) != 0;
        // Nullable text columns are checked with isNull so that a NULL stays null instead of being
        // read as a string.
        String encryptedSecret = cursor.isNull(encryptedSecretIndex) ? null : cursor.getString(encryptedSecretIndex);
        String encryptedUsername = cursor.isNull(encryptedUsernameIndex) ? null : cursor.getString(encryptedUsernameIndex);
        String alg = cursor.isNull(algIndex) ? null : cursor.getString(algIndex);
        int numDigits = cursor.getInt(numDigitsIndex);
        int interval = cursor.getInt(intervalIndex);
        long createdDate = cursor.getLong(createdDateIndex);
        long modifiedDate = cursor.getLong(modifiedDateIndex);
        String serviceName = cursor.isNull(serviceNameIndex) ? null : cursor.getString(serviceNameIndex);
        String serviceDomain = cursor.isNull(serviceDomainIndex) ? null : cursor.getString(serviceDomainIndex);
        String selectedIcon = cursor.isNull(selectedIconIndex) ? null : cursor.getString(selectedIconIndex);
        // Boxed so that a NULL removedDate stays distinct from 0.
        Long removedDate = cursor.isNull(removedDateIndex) ? null : cursor.getLong(removedDateIndex);
        key = new AccountData(id, position, encrypted, encryptedSecret, encryptedUsername, alg, numDigits, interval,
            createdDate, modifiedDate, serviceName, serviceDomain, selectedIcon, removedDate);
      }
    } finally {
      // The cursor and query are released even if mapping a row throws.
      cursor.close();
      query.w();
    }
    return key;
  }
}
