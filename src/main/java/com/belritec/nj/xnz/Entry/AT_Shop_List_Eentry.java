/*
 * Carries the shop tab's reply as one data bean holding a city name, a list of menu entries, two
 * lists of banners and a page of shops. The two banner lists share BannerListBean, and the local
 * and other shop lists share OtherShopsVOListBean, so a field added to either type shows up in
 * both lists. Each shop carries tags whose colour is a string, and turning that into a colour is
 * left to the caller. All fields move only through plain accessors, with no copying, checks or
 * defaults beyond Java's own.
 */
package com.belritec.nj.xnz.Entry;

import java.util.List;

/** The reply of index/getCategory and index/search: the shop tab (city, menus, carousels, nearby shops) and a page of shops. */
public class AT_Shop_List_Eentry {
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String city;
        /**
         * The list getters return the stored lists themselves, so changes made through them alter
         * this bean.
         */
        private List<MenuListBean> menuList;
        private List<BannerListBean> bannerList;
        /**
         * Same element type as bannerList; the two are kept apart only by which field they are set
         * on.
         */
        private List<BannerListBean> bannerList2;
        private LocalShopInfoBean localShopInfo;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<BannerListBean> getBannerList2() {
            return bannerList2;
        }

        public void setBannerList2(List<BannerListBean> bannerList2) {
            this.bannerList2 = bannerList2;
        }

        public LocalShopInfoBean getLocalShopInfo() {
            return localShopInfo;
        }

        public void setLocalShopInfo(LocalShopInfoBean localShopInfo) {
            this.localShopInfo = localShopInfo;
        }

        public static class MenuListBean {
            /**
             * Identifiers here are strings, so compare them with equals rather than as numbers.
             */
            private String menuId;
            private String menuName;
            private String icon;

            public String getMenuId() {
                return menuId;
            }

            public void setMenuId(String menuId) {
                this.menuId = menuId;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        public static class BannerListBean {
            private String imageUrl;
            /**
             * A shop id kept as a string, as in the shop beans, so it is matched to their shopId
             * with equals.
             */
            private String shopId;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }

        public static class LocalShopInfoBean {
            /**
             * A primitive int: 0 until set, so a missing value cannot be told from a stored zero.
             */
            private int isLast;
            private List<OtherShopsVOListBean> localShopsVOList;
            /**
             * Uses the same element type as localShopsVOList, so code that reads one list can read
             * the other.
             */
            private List<OtherShopsVOListBean> otherShopsVOList;

            public int getIsLast() {
                return isLast;
            }

            public void setIsLast(int isLast) {
                this.isLast = isLast;
            }

            public List<OtherShopsVOListBean> getLocalShopsVOList() {
                return localShopsVOList;
            }

            public void setLocalShopsVOList(List<OtherShopsVOListBean> localShopsVOList) {
                this.localShopsVOList = localShopsVOList;
            }

            public List<OtherShopsVOListBean> getOtherShopsVOList() {
                return otherShopsVOList;
            }

            public void setOtherShopsVOList(List<OtherShopsVOListBean> otherShopsVOList) {
                this.otherShopsVOList = otherShopsVOList;
            }

            public static class OtherShopsVOListBean {
                private String shopId;
                private String shopName;
                /**
                 * Primitive int, 0 until set.
                 */
                private int sellCounts;
                private String url;
                private String remarkUrl;
                /**
                 * Null until set; the getter returns the stored list, not a copy.
                 */
                private List<TagListBean> tagList;

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public int getSellCounts() {
                    return sellCounts;
                }

                public void setSellCounts(int sellCounts) {
                    this.sellCounts = sellCounts;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }

                public List<TagListBean> getTagList() {
                    return tagList;
                }

                public void setTagList(List<TagListBean> tagList) {
                    this.tagList = tagList;
                }

                /** A tag: its words and its colour (#RRGGBB). */
                public static class TagListBean {
                    private String value;
                    /**
                     * Kept as text, so a caller turning #FF8800 into a colour must parse it and
                     * handle null or malformed text itself.
                     */
                    private String code;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }
                }
            }
        }
    }
}
