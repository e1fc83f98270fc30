package com.galvorio.tafsirabbasi.models;

/**
 * One volume in a book list. url is the Drive preview link of the volume.
 */
public class BookModel {
    /**
     * Public fields. The getters return the same values and add no checks.
     */
    public String book_id;
    public String book_name;
    public String tag;
    public String url;

    public BookModel(String book_id, String book_name, String tag, String url) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.tag = tag;
        this.url = url;
    }

    /**
     * driveExtension is the download prefix that the list passes along; the download path is cut
     * from url when a row is tapped, so it is not kept.
     */
    public BookModel(String book_id, String book_name, String tag, String driveExtension, String url) {
        // Same as the four-argument constructor; driveExtension is dropped.
        this(book_id, book_name, tag, url);
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getTag() {
        return tag;
    }
}
