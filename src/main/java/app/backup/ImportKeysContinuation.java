/*
 * Keeps one importKeys call alive between suspensions. invokeSuspend stores the resumed result and
 * flags label, then calls importKeys again with the saved list and two strings plus this same
 * object, so the call continues from the point that label holds.
 */
package app.backup;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of BackupViewModel.importKeys across suspension. label records where that
 * method resumes.
 */
public final class ImportKeysContinuation extends ContinuationImpl {
    public Object savedObject;
    public ArrayList savedList;
    public String savedString;
    public String extraString;
    public ArrayList resultList;
    public Object result;
    public int label;
    public final BackupViewModel viewModel;

    public ImportKeysContinuation(BackupViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of this continuation
        this.label |= 0x80000000;
        return this.viewModel.importKeys(this.savedList, this.savedString, this.extraString, this);
    }
}
