// Stand-in for the UC Union ads SDK: a request for an ad of one publisher id.
package com.ucweb.union.ads;

public final class AdRequest {
	final String pub;

	private AdRequest(String pub) {
		this.pub = pub;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private String pub;

		public Builder pub(String pub) {
			this.pub = pub;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(pub);
		}
	}
}
