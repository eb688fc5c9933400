// Customer Claims Portal stand-in: the requests of its pages, the loading image shown meanwhile

function show(id, on) {
	document.getElementById(id).classList.toggle('hide', on === false);
}

// a POST of JSON to the portal's services; a refusal rejects with its reason
function call(service, data) {
	show('loadingImg');
	data.session = q('session');
	return fetch('/ClaimsPortal/api/' + service, { method: 'POST', body: JSON.stringify(data) }).then(function (r) {
		return r.json().then(function (j) {
			show('loadingImg', false);
			if (!r.ok) {
				throw new Error(j.error);
			}
			return j;
		});
	});
}

function error(e) {
	$('.error').textContent = e.message;
}
