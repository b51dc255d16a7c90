/*
 * Names three sheet sizes, with ordinals Big 0, Medium 1, Small 2.
 */
package app.bottomsheet

enum class SheetSize {
    Big,
    Medium,
    Small,
}
