/*
 * Holds one category's id, display name and whether it is the favourites category.
 */
package lobby

data class CategorySimpleModel(
    val categoryId: String,
    val categoryName: String,
    val isFavouritesCategory: Boolean
)
