package app.internal

import android.content.Context

/** Name of the bundled services catalogue asset (the code that reads it does not name it). */
private const val SERVICES_ASSET = "services.json"

/** Reads the bundled services catalogue (JSON) into a string. */
fun readAsset(context: Context): String =
    context.assets.open(SERVICES_ASSET).bufferedReader().use { it.readText() }
