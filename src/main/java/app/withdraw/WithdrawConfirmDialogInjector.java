package app.withdraw;

/**
 * BaseDialogFragment casts its generated component to this type before injecting.
 */
public interface WithdrawConfirmDialogInjector {
  void injectWithdrawConfirmDialog(WithdrawConfirmDialog withdrawConfirmDialog);
}
