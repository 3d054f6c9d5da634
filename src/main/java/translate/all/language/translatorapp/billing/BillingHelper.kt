package translate.all.language.translatorapp.billing

/** MainActivity's billing helper is the app's one billing helper, BillingFlow. */
typealias BillingHelper = app.billing.BillingFlow
