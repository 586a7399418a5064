package model

/**
 * The data of a "more" row (MoreViewHolder, layout viewholder_more): only the kind of row.
 */
data class ItemModel(var viewType: String? = null)
