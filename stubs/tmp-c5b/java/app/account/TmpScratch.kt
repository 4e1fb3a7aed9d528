package app.account
// TEMPORARY scratch for helper C5b's compile check (C6 adds the real HlApplication getter). Deleted before C5b reports.
val com.pelmero.hlinsurance.HlApplication.homeContentOrderService: app.order.HomeContentOrderService get() = throw UnsupportedOperationException()
