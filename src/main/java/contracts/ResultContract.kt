package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * MainActivity's pickers, each giving the picked Uri or null: 0 an image (a QR code to decode),
 * 1 a document to open (a backup to import, input the MIME types), 2 a folder (where to export).
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any?, Uri?>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> ActivityResultContracts.GetContent().createIntent(context, "image/*")
        1 -> ActivityResultContracts.OpenDocument().createIntent(context, input as? Array<String> ?: arrayOf("*/*"))
        else -> ActivityResultContracts.OpenDocumentTree().createIntent(context, input as Uri?)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
