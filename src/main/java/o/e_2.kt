package o

/** Parameters handed to a BitmapTransform; none is read yet. */
class e_2
