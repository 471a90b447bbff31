package com.evlarix.authenticatorapp.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.KeyListRemoteViewsFactory

/** Serves the rows of a key-list widget; the intent carries the widget's id. */
class KeyListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        KeyListRemoteViewsFactory(applicationContext, intent)
}
