package domain.expense

/** One line of an expense list (a clinical expense, a purchase, a damaged item ...), kept by id in an ExpenseEntry. */
interface ExpenseItem : java.io.Serializable
