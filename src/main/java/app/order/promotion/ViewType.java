/*
 * Question row kinds; each ordinal is also the RecyclerView view type.
 */
package app.order.promotion;

public enum ViewType {
    Text,
    CheckBox,
    Radio,
    Switch,
}
