package app.reflect

interface KEquatable<T : Any> : KClassifier, KAnnotated {
    override fun hashCode(): Int
    /**
     * Matching is declared apart from equals, alongside an overridden hashCode.
     */
    abstract fun matches(other: Any?): Boolean
}
