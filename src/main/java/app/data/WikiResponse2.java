/*
 * Gson fills the two final fields from a response's batchcomplete and query members, and the class
 * compares, hashes and prints by those two fields. equals accepts only another WikiResponse2 and
 * needs j_2.a to hold for both field pairs.
 */
package app.data;

import app.util.TextHelper;

import m.r.b.j_2;

public final class WikiResponse2 {

    @com.google.gson.annotations.SerializedName("batchcomplete")
    public final String batchComplete = null;
    @com.google.gson.annotations.SerializedName("query")
    public final WikiResponse query = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof WikiResponse2) {
            WikiResponse2 wikiResponse2 = (WikiResponse2)obj;
            if (j_2.a((Object)this.batchComplete, (Object)wikiResponse2.batchComplete) && j_2.a((Object) this.query, (Object) wikiResponse2.query))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n;
        String batchComplete = this.batchComplete;
        int queryHash = 0;
        // The result is 31 times the batchComplete hash plus the query hash, with null counting as
        // 0. For example, a null batchComplete and a query hashing to 5 give 0 * 31 + 5 = 5.
        int prefix = ((batchComplete != null?((Object) batchComplete).hashCode():0)) * 31;
        WikiResponse query = this.query;
        if (query != null)
            queryHash = ((Object) query).hashCode();

        n = prefix + queryHash;
        return n;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderWith("WikiResponse(batchcomplete=").append(this.batchComplete).append(", query=").append(this.query).append(")").toString();
    }

}
