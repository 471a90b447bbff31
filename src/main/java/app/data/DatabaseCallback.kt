package app.data

import androidx.room.RoomDatabase

/** The key database's Room callback; the schema is created and checked by its open helper delegate. */
class DatabaseCallback : RoomDatabase.Callback()
