/*
 * Requires implementers to expose a PopupBinding through a read-only binding property.
 */
package app.popup.api

import app.binding.PopupBinding

interface PopupHost {
    val binding: PopupBinding
}
