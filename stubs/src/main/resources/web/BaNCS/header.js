// BaNCS stand-in: the header of the pages of a quotation or policy (number, status, holder, product)
document.write('<div><label id="Number"></label><label id="Status"></label><label id="Sub Status"></label>' +
	'<label id="Policyholder"></label><label id="Product Name"></label></div><hr>');

function header(p) {
	fill({ 'Number': p.endorsementNumber || p.policyNumber || p.quoteNumber || '', 'Status': p.status, 'Sub Status': p.subStatus,
		'Policyholder': p.holderName || '', 'Product Name': p.productName });
}

function load() {
	var p = now('policy', { action: 'get', id: q('id') });
	header(p);
	return p;
}
