package app.methoddetail

import a2.m_2

class BuildMainUiContent(
    private val fragment: CardDetailFragment,
) {
    operator fun invoke(m: m_2, changedFlags: Int) {
        // Skips only when the masked flags equal 2 and m.m() also returns true.
        if ((changedFlags and 0xb) == 2 && m.m()) {
            m.M()
        } else {
            // The start and end trace calls are both guarded by a2.p_2.J(), so they are always
            // called as a pair.
            if (a2.p_2.J()) {
                a2.p_2.S(
                    303654598,
                    changedFlags,
                    -1,
                    "com.garrefen.user.balance.methoddetail.CardDetailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (CardDetailFragment.kt:84)"
                )
            }
            fragment.BuildMainUI(m, 8)
            if (a2.p_2.J()) {
                a2.p_2.R()
            }
        }
    }
}
