/*
 * Declaration order fixes the ordinals: VIDEO 0, IMAGE 1, AUDIO 2.
 */
package app.media

enum class MediaType { VIDEO, IMAGE, AUDIO }
