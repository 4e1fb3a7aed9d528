package app.claim.document;

/**
 * Specifies the type of file (either image or document)
 */
public enum FileType {
    /**
     * Chooses whether an upload becomes an ImageItem or a DocumentFile.
     */
    Image, Document
}
