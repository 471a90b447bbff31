package app.backup;

import java.util.ArrayList;

/**
 * Holds the locals of BackupViewModel.reencryptKeys across suspension. label records where that
 * method resumes.
 */
public final class DataContinuation extends sa.c_2 {
    public Object savedObject;
    public ArrayList savedList;
    public String savedString;
    public String extraString;
    public ArrayList resultList;
    public Object result;
    public int label;
    public final BackupViewModel viewModel;

    public DataContinuation(BackupViewModel viewModel, qa.d_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Marks the call as a resumption of this continuation
        this.label |= 0x80000000;
        return BackupViewModel.reencryptKeys(this.viewModel, null, null, null, this);
    }
}
