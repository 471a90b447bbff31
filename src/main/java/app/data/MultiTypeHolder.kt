/*
 * One class plays several unrelated roles, and the constructor used decides which role works: a
 * Room open-helper delegate for the `keys` table, storage from global view types to adapter
 * wrappers, a dialog builder over DialogParams, an accessibility command that sets a bottom sheet
 * state, and a store of int slots. Two fields carry all state: payload holds the role's object and
 * type holds an int whose meaning changes with the role. Each method casts payload to the type it
 * needs. A method called on an instance built for another role fails with ClassCastException.
 */
package app.data

import androidx.core.view.accessibility.AccessibilityViewCommand
import android.content.Context
import android.content.DialogInterface
import androidx.room.RoomOpenHelper
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase_Impl
import elements.Element
import input.InputMode
import modes.StartMode
import recycler.AdapterWrapper
import recycler.ViewTypeLookup
import recycler.ViewTypeStorage
import androidx.sqlite.db.SupportSQLiteDatabase
import state.State
import state.StateMode
import styles.Style
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import tableinfo.ForeignKeyWithSequence
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.room.RoomOpenHelper.ValidationResult
import java.util.TreeMap
import viewtype.WrapperLookup

open class MultiTypeHolder : RoomOpenHelper.Delegate, ViewTypeStorage, AccessibilityViewCommand {
  companion object {
    /**
     * Kind 7 stores StateMode.DEFAULT and leaves type at 0, so createState works on the result.
     */
    @JvmStatic
    fun newDefault(): MultiTypeHolder = MultiTypeHolder(7)

    /** Compares the expected schema of the `keys` table with the one found in the database. */
    @JvmStatic
    fun validateKeysTable(db: SupportSQLiteDatabase): ValidationResult {
        // The capacity of 14 matches the 14 columns put below. The Column arguments are name, SQL
        // type, not-null, primary key position, default value and source, and the source is 1 for
        // these expected columns and 2 for columns read from the database.
        val columnsKeys = HashMap<String, Column>(14)
        columnsKeys["id"] = Column("id", "INTEGER", true, 1, null, 1)
        columnsKeys["position"] = Column("position", "INTEGER", true, 0, null, 1)
        columnsKeys["encrypted"] = Column("encrypted", "INTEGER", true, 0, null, 1)
        columnsKeys["encryptedSecret"] = Column("encryptedSecret", "TEXT", true, 0, null, 1)
        columnsKeys["encryptedUsername"] = Column("encryptedUsername", "TEXT", true, 0, null, 1)
        columnsKeys["alg"] = Column("alg", "TEXT", true, 0, null, 1)
        columnsKeys["numDigits"] = Column("numDigits", "INTEGER", true, 0, null, 1)
        columnsKeys["interval"] = Column("interval", "INTEGER", true, 0, null, 1)
        columnsKeys["createdDate"] = Column("createdDate", "INTEGER", true, 0, null, 1)
        columnsKeys["modifiedDate"] = Column("modifiedDate", "INTEGER", true, 0, null, 1)
        columnsKeys["serviceName"] = Column("serviceName", "TEXT", true, 0, null, 1)
        // serviceDomain, selectedIcon and removedDate are the only nullable columns, matching the
        // three columns without NOT NULL in createAllTables.
        columnsKeys["serviceDomain"] = Column("serviceDomain", "TEXT", false, 0, null, 1)
        columnsKeys["selectedIcon"] = Column("selectedIcon", "TEXT", false, 0, null, 1)
        columnsKeys["removedDate"] = Column("removedDate", "INTEGER", false, 0, null, 1)
        // The expected table has no foreign keys and no indices, so any found in the database
        // makes the comparison fail.
        val foreignKeysKeys = HashSet<ForeignKey>(0)
        val indicesKeys = HashSet<Index>(0)
        val infoKeys = TableInfo("keys", columnsKeys, foreignKeysKeys, indicesKeys)
        // table_info returns one row per column. A result with no columns gives an empty map,
        // which can never equal the 14 expected columns.
        val existingColumns: Map<String, Column> = db.query("PRAGMA table_info(`keys`)").use { cursor ->
          if (cursor.columnCount <= 0) {
            emptyMap()
          } else {
            val columnNameIndex = cursor.getColumnIndex("name")
            val columnTypeIndex = cursor.getColumnIndex("type")
            val columnNotNullIndex = cursor.getColumnIndex("notnull")
            val columnPrimaryKeyIndex = cursor.getColumnIndex("pk")
            val columnDefaultValueIndex = cursor.getColumnIndex("dflt_value")
            buildMap<String, Column> {
              while (cursor.moveToNext()) {
                val curName = cursor.getString(columnNameIndex)
                val curType = cursor.getString(columnTypeIndex)
                val curNotNull = cursor.getInt(columnNotNullIndex) != 0
                val curPrimaryKey = cursor.getInt(columnPrimaryKeyIndex)
                val curDefaultValue = cursor.getString(columnDefaultValueIndex)
                put(curName, Column(curName, curType, curNotNull, curPrimaryKey, curDefaultValue, 2))
              }
            }
          }
        }
        // foreign_key_list returns one row per column pair. Rows of one composite key share an id
        // and differ by seq.
        val existingForeignKeys: Set<ForeignKey> = db.query("PRAGMA foreign_key_list(`keys`)").use { cursor ->
          val columnIdIndex = cursor.getColumnIndex("id")
          val columnSeqIndex = cursor.getColumnIndex("seq")
          val columnTableIndex = cursor.getColumnIndex("table")
          val columnOnDeleteIndex = cursor.getColumnIndex("on_delete")
          val columnOnUpdateIndex = cursor.getColumnIndex("on_update")
          val rawIdIndex = cursor.getColumnIndex("id")
          val rawSeqIndex = cursor.getColumnIndex("seq")
          val rawFromIndex = cursor.getColumnIndex("from")
          val rawToIndex = cursor.getColumnIndex("to")
          // The first pass gathers every from/to pair, ordered by ForeignKeyWithSequence's own
          // ordering, so the second pass can pick out the pairs of each key by id.
          val orderedKeys = buildList<ForeignKeyWithSequence> {
            while (cursor.moveToNext()) {
              val rawId = cursor.getInt(rawIdIndex)
              val rawSeq = cursor.getInt(rawSeqIndex)
              val rawFrom = cursor.getString(rawFromIndex)
              val rawTo = cursor.getString(rawToIndex)
              add(ForeignKeyWithSequence(rawFrom, rawId, rawSeq, rawTo))
            }
          }.sorted()
          // Rewinds to before the first row so the second pass reads every row again.
          cursor.moveToPosition(-1)
          buildSet<ForeignKey> {
            while (cursor.moveToNext()) {
              // Only the seq 0 row of each key yields a ForeignKey. For example, key id 0 over two
              // columns has rows with seq 0 and 1, and only the seq 0 row adds a key, with both
              // column pairs taken from orderedKeys.
              if (cursor.getInt(columnSeqIndex) != 0) {
                  continue
              }
              val curId = cursor.getInt(columnIdIndex)
              val columnNamesList = ArrayList<String>()
              val referenceColumnNamesList = ArrayList<String>()
              for (key in orderedKeys.filter { it.id == curId }) {
                  columnNamesList.add(key.from)
                  referenceColumnNamesList.add(key.to)
              }
              val curTable = cursor.getString(columnTableIndex)
              val curOnDelete = cursor.getString(columnOnDeleteIndex)
              val curOnUpdate = cursor.getString(columnOnUpdateIndex)
              add(ForeignKey(curTable, curOnDelete, curOnUpdate, columnNamesList, referenceColumnNamesList))
            }
          }
        }
        val existingIndices: Set<Index>? = db.query("PRAGMA index_list(`keys`)").use indexList@{ cursor ->
          val columnNameIndex = cursor.getColumnIndex("name")
          val columnOriginIndex = cursor.getColumnIndex("origin")
          val columnUniqueIndex = cursor.getColumnIndex("unique")
          if (columnNameIndex == -1 || columnOriginIndex == -1 || columnUniqueIndex == -1) {
              return@indexList null
          }
          buildSet<Index> {
              while (cursor.moveToNext()) {
                  // SQLite marks indices made by CREATE INDEX with origin "c". Indices it creates
                  // for UNIQUE or PRIMARY KEY constraints are skipped.
                  if ("c" != cursor.getString(columnOriginIndex)) {
                      continue
                  }
                  val curName = cursor.getString(columnNameIndex)
                  val curUnique = cursor.getInt(columnUniqueIndex) == 1
                  val index: Index? = db.query("PRAGMA index_xinfo(`$curName`)").use indexInfo@{ infoCursor ->
                    val columnSeqnoIndex = infoCursor.getColumnIndex("seqno")
                    val columnCidIndex = infoCursor.getColumnIndex("cid")
                    val infoColumnNameIndex = infoCursor.getColumnIndex("name")
                    val columnDescIndex = infoCursor.getColumnIndex("desc")
                    if (columnSeqnoIndex == -1 || columnCidIndex == -1 || infoColumnNameIndex == -1 || columnDescIndex == -1) {
                        return@indexInfo null
                    }
                    // Keying both maps by seqno puts columns and sort orders in index position
                    // order, whatever order the rows arrive in.
                    val columnsMap = TreeMap<Int, String>()
                    val ordersMap = TreeMap<Int, String>()
                    while (infoCursor.moveToNext()) {
                        // Rows with a negative cid are not table columns, such as the rowid entry,
                        // so they are left out.
                        if (infoCursor.getInt(columnCidIndex) < 0) {
                            continue
                        }
                        val curSeq = infoCursor.getInt(columnSeqnoIndex)
                        val curColumnName = infoCursor.getString(infoColumnNameIndex)
                        // A nonzero desc flag means the column is sorted descending.
                        val curOrder = if (infoCursor.getInt(columnDescIndex) > 0) "DESC" else "ASC"
                        columnsMap[curSeq] = curColumnName
                        ordersMap[curSeq] = curOrder
                    }
                    val columnNames = columnsMap.values.toList()
                    val orders = ordersMap.values.toList()
                    Index(curName, curUnique, columnNames, orders)
                  }
                  // An index that cannot be read leaves the whole index set unknown
                  if (index == null) {
                      return@indexList null
                  }
                  add(index)
              }
          }
        }
        val existingInfo = TableInfo("keys", existingColumns, existingForeignKeys, existingIndices)
        if (infoKeys != existingInfo) {
            return ValidationResult(false,
                "keys(com.evlarix.authenticatorapp.data.database.AuthKey).\n Expected:\n$infoKeys\n Found:\n$existingInfo")
        }
        return ValidationResult(true, null)
    }
  }

  /**
   * Holds the role object chosen by the constructor, such as the database, a DialogParams, an
   * IntArray, a SparseArray or an Element array.
   */
  @JvmField
  var payload: Any? = null

  /**
   * The DDL must match validateKeysTable column for column. id is the single AUTOINCREMENT primary
   * key.
   */
  override fun createAllTables(db: SupportSQLiteDatabase) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
        "`position` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `encryptedSecret` TEXT NOT NULL, " +
        "`encryptedUsername` TEXT NOT NULL, `alg` TEXT NOT NULL, `numDigits` INTEGER NOT NULL, " +
        "`interval` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, " +
        "`serviceName` TEXT NOT NULL, `serviceDomain` TEXT, `selectedIcon` TEXT, `removedDate` INTEGER)")
  }

  override fun dropAllTables(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE IF EXISTS `keys`")
  }

  override fun onCreate(db: SupportSQLiteDatabase) {}

  /**
   * payload must be the database passed to the database constructor, and this call hands it the
   * opened connection.
   */
  override fun onOpen(db: SupportSQLiteDatabase) {
    (payload as AuthKeyDatabase_Impl).onOpened(db)
  }

  override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult = validateKeysTable(db)

  /**
   * Its meaning depends on the role: a dialog theme, a bit mask of written slots, a bottom sheet
   * state passed by perform, or the first argument to State.
   */
  @JvmField
  var type: Int = 0

  constructor(type: Int, payload: Any?) : super(1) {
    this.payload = payload
    this.type = type
  }

  constructor(type: Int, items: Array<Any?>) : super(1) {
    this.type = type
    this.payload = items
  }

  /**
   * type 1 marks the database role.
   */
  constructor(database: AuthKeyDatabase_Impl) : super(1) {
    this.payload = database
    this.type = 1
  }

  /** Picks the default payload for the given kind. */
  constructor(kind: Int) : super(1) {
    // Kinds 4, 5, 7 and 13 leave type at its default of 0. Any kind not listed, for example 1,
    // falls to the SparseArray branch.
    when (kind) {
      4 -> {
        this.payload = StartMode.DEFAULT
      }
      5 -> {
        this.payload = Style.DEFAULT
      }
      7 -> {
        this.payload = StateMode.DEFAULT
      }
      9 -> {
        this.type = 0
        this.payload = InputMode.NUMERIC
      }
      13 -> {
        // Ten slots, so set accepts ids 0 to 9. getInitialWindowSize reads slot 7.
        this.payload = IntArray(10)
      }
      else -> {
        // Nothing in this class adds wrappers, so lookups throw until entries are added elsewhere.
        this.payload = SparseArray<AdapterWrapper>()
        this.type = 0
      }
    }
  }

  /**
   * Wraps the single element in a one-item array.
   */
  constructor(type: Int, element: Element) : super(1) {
    this.type = type
    this.payload = arrayOf(element)
  }

  constructor(first: Element, second: Element) : super(1) {
    // This pair constructor always uses type 62.
    this.type = 62
    this.payload = arrayOf(first, second)
  }

  constructor(list: ArrayList<*>) : super(1) {
    this.type = 0
    this.payload = list
  }

  /**
   * Passing theme 0 lets AppDialog.resolveTheme choose the theme from the context.
   */
  constructor(context: Context) : this(context, AppDialog.resolveTheme(context, 0))

  /**
   * The wrapped context uses the resolved theme. type keeps the value as passed, and create
   * hands it to AppDialog.
   */
  constructor(context: Context, theme: Int) : super(1) {
    this.payload = DialogParams(ContextThemeWrapper(context, AppDialog.resolveTheme(context, theme)))
    this.type = theme
  }

  /**
   * Needs a StateMode payload, as made by newDefault or by kind 7.
   */
  fun createState(): State {
    return State(type, payload as StateMode)
  }

  /**
   * SparseArray.get returns null for a missing key, which becomes an IllegalArgumentException that
   * names the view type.
   */
  override fun getWrapperForGlobalType(globalViewType: Int): AdapterWrapper {
    val wrapper = (payload as SparseArray<*>).get(globalViewType) as AdapterWrapper?
        ?: throw IllegalArgumentException("Cannot find the wrapper for global view type $globalViewType")
    return wrapper
  }

  override fun createViewTypeWrapper(wrapper: AdapterWrapper): ViewTypeLookup = WrapperLookup(this, wrapper)

  /**
   * Copies the fields of DialogParams into the dialog's controller. A custom title view replaces
   * both title and icon, so those two are ignored when it is set. Each field also updates its view
   * when the controller already has one, and otherwise is only stored.
   */
  open fun create(): AppDialog {
    val dialog = AppDialog((payload as DialogParams).context, type)
    val params = payload as DialogParams
    val customTitleView = params.customTitleView
    val controller = dialog.controller
    if (customTitleView != null) {
      controller.customTitleView = customTitleView
    } else {
      val title = params.title
      if (title != null) {
        controller.title = title
        val titleView = controller.titleView
        if (titleView != null) {
          titleView.setText(title)
        }
      }
      val icon = params.icon
      if (icon != null) {
        controller.icon = icon
        // Clearing iconId makes the drawable, not a resource id, the icon source.
        controller.iconId = 0
        val iconView = controller.iconView
        if (iconView != null) {
          iconView.setVisibility(View.VISIBLE)
          iconView.setImageDrawable(icon)
        }
      }
    }
    val message = params.message
    if (message != null) {
      controller.message = message
      val messageView = controller.messageView
      if (messageView != null) {
        messageView.setText(message)
      }
    }
    val positiveText = params.positiveButtonText
    if (positiveText != null) {
      controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, params.positiveButtonListener)
    }
    val negativeText = params.negativeButtonText
    if (negativeText != null) {
      controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, params.negativeButtonListener)
    }
    // A list is built only when items or an adapter is given. A supplied adapter wins over items,
    // which are wrapped in CheckedItemAdapter only when no adapter exists.
    if (params.items != null || params.adapter != null) {
      val listLayout = controller.listLayout
      val container = params.inflater.inflate(listLayout, null) as ListView
      val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
      var adapter: ListAdapter? = params.adapter
      if (adapter == null) {
        adapter = CheckedItemAdapter(params.context, itemLayout, params.items)
      }
      controller.adapter = adapter
      controller.checkedItem = params.checkedItem
      if (params.onClickListener != null) {
        // Item clicks are wired only when onClickListener is set.
        container.setOnItemClickListener(ListClickListener(params, 0, controller))
      }
      if (params.isSingleChoice) {
        // Paired with the single-choice item layout chosen above.
        container.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
      }
      controller.listView = container
    }
    // A custom content view clears any layout resource id and turns off explicit spacing, so the
    // view is used as given.
    val contentView = params.view
    if (contentView != null) {
      controller.view = contentView
      controller.viewLayoutResId = 0
      controller.viewSpacingSpecified = false
    }
    // Cancel behaviour is fixed here whatever DialogParams holds. Only the key listener comes from
    // params.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setOnCancelListener(null)
    dialog.setOnDismissListener(null)
    val onKeyListener = (payload as DialogParams).onKeyListener
    if (onKeyListener != null) {
      dialog.setOnKeyListener(onKeyListener)
    }
    return dialog
  }

  /**
   * type doubles as a bit mask of assigned slots, and bit 7 (0x80) is set only by
   * set(7, …). For example, set(7, 42) makes type |= 128 and this returns
   * 42; before that it returns 65535.
   */
  fun getInitialWindowSize(): Int = if ((type and 0x80) != 0) (payload as IntArray)[7] else 65535

  /**
   * payload must be a BottomSheetBehavior, and type is the state it is moved to. It always reports
   * that the command was handled.
   */
  override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    (payload as BottomSheetBehavior<*>).setState(type)
    return true
  }

  /**
   * For example, set(3, 5) stores 5 in slot 3 and ORs 8 into type. Writing the same id again
   * changes only the stored value, because the bit is already set.
   */
  fun set(id: Int, value: Int) {
    if (id >= 0) {
      val values = payload as IntArray
      if (id < values.size) {
        // Setting bit id records that the slot was written. Ids below 0 or at or past the
        // array size change nothing.
        type = (1 shl id) or type
        values[id] = value
      }
    }
  }

  /**
   * Needs a DialogParams payload. It returns this so calls can chain before create.
   */
  open fun setView(view: View?): MultiTypeHolder {
    val params = payload as DialogParams
    params.view = view
    return this
  }
}
