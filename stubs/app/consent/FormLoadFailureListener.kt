// Stand-in for UMP's form-load failure listener (app.consent.FormLoadFailureListener), which
// app/ui/compat/DefaultHooks implements by logging.
package app.consent

import app.results.LoadError

interface FormLoadFailureListener {
    fun onFormLoadFailure(error: LoadError)
}
