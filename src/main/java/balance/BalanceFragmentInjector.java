package balance;

/**
 * BaseBalanceFragment casts its generated component to this type before injecting.
 */
public interface BalanceFragmentInjector {
  void injectBalanceFragment(BalanceFragment balanceFragment);
}
