package com.ralmetec.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list: data is {"items": [...], "page": n, "pages": n}.
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {

        private List<T> items = new ArrayList<>();
        private int page;
        private int pages;

        public List<T> getItems() {
            return items;
        }

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        public int getPageIndex() {
            return page;
        }

        public boolean isLastPage() {
            return page >= pages;
        }
    }
}
