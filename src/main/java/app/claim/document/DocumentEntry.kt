package app.claim.document

/**
 * The document screens' name for an uploaded document of a claim form's document map
 * (document type to its documents).
 */
typealias DocumentEntry = DocumentItem
