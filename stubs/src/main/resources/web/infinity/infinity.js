// Infinity stand-in: the script its pages share

function api(data) {
	return fetch('/infinity/api/', { method: 'POST', body: JSON.stringify(data) }).then(function (r) {
		return r.json().then(function (j) {
			if (!r.ok) {
				throw new Error(j.error);
			}
			return j;
		});
	});
}

function q(name) {
	return new URLSearchParams(location.search).get(name) || '';
}
