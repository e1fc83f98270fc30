package com.galvorio.tafsirabbasi.models.wp_post;

/**
 * A WordPress post as the REST API returns it; only its rendered content is used.
 */
public class WpPostDataResponseModelDTO {
    /**
     * Filled by Gson from the "content" key; null when the response lacks that key.
     */
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }
}
